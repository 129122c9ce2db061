/*
 * Forwards RecyclerView scroll events to static hooks of the StartFromFirstRecyclerView it was
 * built with, not to the recyclerView argument.
 */
package lorlelin;

import androidx.recyclerview.widget.RecyclerView;

import com.platform.tuhuahua.widget.StartFromFirstRecyclerView;

/**
 * Keeps the list's current real position up to date while it scrolls, and tells when it comes
 * to rest on the first item.
 */
public class ScrollPositionListener extends RecyclerView.OnScrollListener {

    public final StartFromFirstRecyclerView view;

    public ScrollPositionListener(StartFromFirstRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll step, so the position stays current during a fling.
        StartFromFirstRecyclerView.refreshPosition(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state counts as at rest; dragging and settling states end here with no
        // check.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            StartFromFirstRecyclerView.notifyIfAtFirstItem(view);
        }
    }
}
