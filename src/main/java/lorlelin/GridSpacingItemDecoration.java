/*
 * Adds spacing around RecyclerView grid items. The Builder turns dimension resources into pixels
 * when each setter is called and is then passed whole to the decoration. In getItemOffsets, the
 * first params.spanCount adapter positions count as headers and the last footerCount as footers,
 * and neither gets any offset. The remaining items get left and right insets based on their
 * column, top spacing on the first content row, and a separate bottom spacing on the last content
 * row.
 */
package lorlelin;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {

        public Context context;

        /**
         * Number of trailing adapter positions treated as footers and given no offsets.
         */
        public int footerCount;

        /**
         * Counts the leading positions treated as headers and shifts the column and row math past
         * them. It is separate from the layout manager's own span count.
         */
        public int spanCount;

        /**
         * Outer left or right inset for the edge columns, used only when the layout has at most
         * two spans.
         */
        public int edgeSpacing;

        public int spacing;

        public int topSpacing;

        public int bottomSpacing;

        public int lastRowBottomSpacing;

        /**
         * Only consulted when the layout has more than two spans.
         */
        public boolean includeEdge;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setFooterCount(int footerCount) {
            this.footerCount = footerCount;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setEdgeSpacing(@DimenRes int dimen) {
            // The pixel size is resolved immediately through the context passed to the
            // constructor, so that context must be non-null.
            this.edgeSpacing = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setTopSpacing(@DimenRes int dimen) {
            this.topSpacing = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setBottomSpacing(@DimenRes int dimen) {
            this.bottomSpacing = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setSpacing(@DimenRes int dimen) {
            this.spacing = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setLastRowBottomSpacing(@DimenRes int dimen) {
            this.lastRowBottomSpacing = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }


        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }

    }


    public Builder params;

    public GridSpacingItemDecoration(Builder params) {
        this.params = params;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets -1, which is below any non-negative header count,
        // so it returns with no offsets.
        int pos = parent.getChildAdapterPosition(view);
        // Requires an adapter to be attached to the RecyclerView.
        int count = parent.getAdapter().getItemCount();

        // Returning early leaves outRect as it was received.
        if (pos < params.spanCount) {
            // it is header view ，immediately after return
            return;
        }
        // For example, with count 20 and footerCount 2, positions 18 and 19 return here.
        if (params.footerCount > 0 && pos >= count - params.footerCount) {
            return;
        }
        // The layout manager must be a GridLayoutManager or StaggeredGridLayoutManager. With any
        // other, spanCount stays 0 and the division in the two-or-fewer branch throws
        // ArithmeticException.
        int column = 0;
        int spanCount = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            spanCount = layoutManager.getSpanCount();
            // The column is derived from the position after the headers, assuming each item takes
            // one span. For example, with 3 headers and 3 spans, position 7 gives (7-3)%3 = 1.
            column = (pos - params.spanCount) % spanCount;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            // Staggered grids use the span index that the layout manager assigned to the view.
            column = layoutParams.getSpanIndex();
        }

        if (spanCount > 2) {
            // column 为当前元素所在列的下标 [0, spanCount-1]
            // 间距按列均分到元素两侧：
            // 左间距 column*spacing/spanCount，右间距 spacing-(column+1)*spacing/spanCount
            if (!params.includeEdge) {
                // With spacing 30 and 3 columns, columns 0, 1 and 2 get left/right of 0/20, 10/10
                // and 20/0, so each gap between neighbours is 30 and the outer edges are 0.
                outRect.left = column * params.spacing / spanCount;
                outRect.right = params.spacing - (column + 1) * params.spacing / spanCount;
            } else {
                // With spacing 30 and 3 columns, columns 0, 1 and 2 get left/right of 30/10, 20/20
                // and 10/30, so both the gaps and the outer edges are 30.
                outRect.left = params.spacing - column * params.spacing / spanCount;
                outRect.right = (column + 1) * params.spacing / spanCount;
            }
        } else {
            // With 2 spans and spacing 30, column 0 gets edgeSpacing on the left and 15 on the
            // right, and column 1 gets 15 on the left and edgeSpacing on the right. With 1 span,
            // column 0 takes this branch and its right inset is 30 - 30/1 = 0.
            if (column == 0) {
                outRect.left = params.edgeSpacing;
                outRect.right = params.spacing - (column + 1) * params.spacing / spanCount;
            } else if (column == (spanCount - 1)) {
                outRect.left = column * params.spacing / spanCount;
                outRect.right = params.edgeSpacing;
            }
        }
        // 第一行需要加顶部间距
        if (pos - params.spanCount < spanCount) {
            // For example, with 3 headers and 3 spans, positions 3 to 5 get the top spacing.
            outRect.top = params.topSpacing;
        }
        // The position is shifted past the header items and the count leaves out headers and footers.
        if (isLastRow(pos - params.spanCount, spanCount, count - params.spanCount - params.footerCount)) {
            // For example, with 10 content items in 3 spans, only shifted position 9 is last-row.
            // With 9 items, shifted positions 6 to 8 are last-row.
            outRect.bottom = params.lastRowBottomSpacing;
        } else {
            outRect.bottom = params.bottomSpacing;
        }
    }

    //判断是否是最后一行
    private boolean isLastRow(int pos, int spanCount, int count) {
        // A remainder of 0 means the last row is full, so the final spanCount positions form it;
        // otherwise the last row holds just the remainder.
        int lastCount = count % spanCount;
        return pos >= count - (lastCount == 0 ? spanCount : lastCount);
    }
}
