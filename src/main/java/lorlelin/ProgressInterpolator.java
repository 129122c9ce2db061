/*
 * Wraps an Easing curve as a MotionInterpolator, passing progress through the curve and caching
 * each input so that getVelocity can evaluate the curve's getDiff at that same point.
 */
package lorlelin;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.motion.widget.MotionInterpolator;

public final class ProgressInterpolator extends MotionInterpolator {
    public final Easing delegate;
    public float progress;

    public ProgressInterpolator(Easing curve) { this.delegate = curve; }
    
    // Evaluates the secondary curve at the last input passed to getInterpolation.
    @Override public float getVelocity() {
        return (float) this.delegate.getDiff(this.progress);
    }

    @Override public float getInterpolation(float progress) {
        // getVelocity reads this cached value, so it is only current after getInterpolation has
        // run; until then it reads 0.
        this.progress = progress;
        return (float) this.delegate.get(progress);
    }
}
