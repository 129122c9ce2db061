/*
 * A Scroller that multiplies the duration of every startScroll call by a mutable factor and leaves
 * the other scroll arguments unchanged. The factor can be changed at any time and applies only to
 * scrolls started afterwards.
 */
package lorlelin;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaledScroller extends Scroller {

    public static final int DEFAULT_FLAG = 1;

    /**
     * Factor applied to the duration of every scroll; values above 1 make scrolling slower.
     */
    public double durationScale = 1.0;

    public DurationScaledScroller(Context context) {
        super(context);
    }

    public void setDurationScale(double durationScale) {
        this.durationScale = durationScale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates toward zero. For example, 250 ms at scale 1.5 gives 375, 333 ms at
        // 0.5 gives 166, and any scale of 0 gives 0.
        int durationNew = (int) (duration * durationScale);
        super.startScroll(startX, startY, dx, dy, durationNew);
    }

    public double getDurationScale() {
        return durationScale;
    }

    public DurationScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
