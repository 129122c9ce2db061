/*
 * Each run checks the list's auto-scroll flag, scrolls by one child's size along the axis the
 * layout manager scrolls, and posts itself again on the list's scroll handler after
 * scrollInterval. The chain of posts ends only at a run that finds the flag cleared.
 */
package lorlelin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.platform.tuhuahua.widget.StartFromFirstRecyclerView;

/**
 * While auto scrolling runs, moves the list on by one item and comes back after the interval.
 */
public class AutoScrollTask implements Runnable {

    public final StartFromFirstRecyclerView view;

    public AutoScrollTask(StartFromFirstRecyclerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!StartFromFirstRecyclerView.isAutoScrolling(view)) {
            return;
        }
        // The first attached child's size is the step. A 300 px wide child in a horizontal list
        // gives smoothScrollBy(300, 0).
        View first = view.getChildAt(0);
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (first != null && manager != null) {
            view.smoothScrollBy(manager.canScrollHorizontally() ? first.getWidth() : 0,
                    manager.canScrollVertically() ? first.getHeight() : 0);
        }
        // The task is posted again even when there was no child or manager, so scrolling goes on
        // once items are laid out.
        StartFromFirstRecyclerView.getScrollHandler(view).postDelayed(this, view.scrollInterval);
    }
}
