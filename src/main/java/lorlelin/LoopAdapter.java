/*
 * Subclasses supply the real items, and mapping a position back is left to them.
 */
package lorlelin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a looping list: its positions run on past the real items, position p showing real
 * item p % getRealCount().
 */
public abstract class LoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getRealCount();

    public abstract Object getRealItem(int realPosition);

    @Override
    public int getItemCount() {
        // An empty real list reports zero items, so no position reaches a modulo by zero.
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
