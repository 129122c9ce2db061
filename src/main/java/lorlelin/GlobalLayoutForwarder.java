/*
 * Sends each global layout pass of a view tree to the static layout-change handler, along with the
 * tracker given at construction.
 */
package lorlelin;

import android.view.ViewTreeObserver;

public class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutTracker tracker;

    public GlobalLayoutForwarder(LayoutTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGlobalLayout() {
        LayoutTracker.handleLayoutChange(this.tracker);
    }
}
