/*
 * Fixes the span count at four; for example, nine items fill three rows of 4, 4 and 1.
 */
package lorlelin;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The home grids: four items a row, all rows shown (the page scrolls, not the grid).
 */
public class HomeGridLayoutManager extends GridLayoutManager {

    public HomeGridLayoutManager(Context context) {
        super(context, 4);
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView never scrolls vertically while this returns false.
        return false;
    }
}
