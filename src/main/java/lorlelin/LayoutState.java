package lorlelin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {

    public boolean recycle = true;

    public int available;

    public int startLine;

    public int endLine;

    /**
     * Current position on the adapter to get the next item.
     */
    public int currentPosition;

    /**
     * Defines the direction in which the data adapter is traversed.
     */
    public int itemDirection;

    public int layoutDirection;

    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    public static final int ITEM_DIRECTION_HEAD = -1;

    public static final int ITEM_DIRECTION_TAIL = 1;

    public static final int LAYOUT_START = -1;

    public static final int LAYOUT_END = 1;

    public boolean stopInFocusable;

    public boolean preLayout;

    /**
     * @return True if there are more items in the data adapter
     */
    public boolean hasMore(RecyclerView.State state) {
        // Negative positions also count as exhausted, so walking toward the head stops below 0.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }


    /** Gets the view for the next element that we should layout. */
    public View nextView(RecyclerView.Recycler recycler) {
        // Check hasMore first; an out-of-range position makes getViewForPosition throw.
        View scrap = recycler.getViewForPosition(currentPosition);
        // The position advances after the fetch: by +1 toward the tail and by -1 toward the head.
        currentPosition += itemDirection;
        return scrap;
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }
}
