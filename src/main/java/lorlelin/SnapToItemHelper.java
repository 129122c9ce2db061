/*
 * Overrides LinearSnapHelper so that the snap target comes from the first visible item and is
 * aligned to the list's start padding instead of its centre.
 */
package lorlelin;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a scrolled list so that an item starts at the list's start: the first visible one if at
 * least half of it shows, else the next.
 */
public class SnapToItemHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View target) {
        // Only the scrolling axis gets a distance; the other stays 0.
        int[] out = new int[2];
        if (manager.canScrollHorizontally()) {
            // The distance from the item's decorated start to the padded start: left 40 with
            // padding 16 scrolls 24, and a negative value scrolls back.
            out[0] = manager.getDecoratedLeft(target) - manager.getPaddingLeft();
        }
        if (manager.canScrollVertically()) {
            out[1] = manager.getDecoratedTop(target) - manager.getPaddingTop();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        // The manager must be a LinearLayoutManager for this cast.
        int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        View view = manager.findViewByPosition(first);
        // No visible item (position -1) gives no snap.
        if (view == null) {
            return null;
        }
        boolean horizontal = manager.canScrollHorizontally();
        int hidden = horizontal ? manager.getPaddingLeft() - manager.getDecoratedLeft(view)
                : manager.getPaddingTop() - manager.getDecoratedTop(view);
        int size = horizontal ? manager.getDecoratedMeasuredWidth(view) : manager.getDecoratedMeasuredHeight(view);
        // hidden is how far the item sits past the start: with size 100, 60 hidden gives 120 > 100
        // and snaps to the next item, while 50 hidden gives 100 and stays. The next view is null
        // if it isn't laid out.
        return hidden * 2 > size ? manager.findViewByPosition(first + 1) : view;
    }
}
