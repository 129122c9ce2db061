package lorlelin;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.ObservableList;

/**
 * Routes one list change to the matching callback on the holder. The viewType code picks the range
 * method, and diff supplies its arguments.
 */
public final class DispatchAdapter
    extends CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ItemChangeRegistry.ItemChanges> {

    @Override
    public void onNotifyCallback(ObservableList.OnListChangedCallback holder, ObservableList data, int viewType,
                                 ItemChangeRegistry.ItemChanges diff) {
        // 1 changed, 2 inserted, 3 moved, 4 removed; anything else reports a full change
        switch (viewType) {
            case 1:
                holder.onItemRangeChanged(data, diff.start, diff.count);
                break;
            case 2:
                holder.onItemRangeInserted(data, diff.start, diff.count);
                break;
            case 3:
                // Only a move reads diff.to; the other cases use start and count alone.
                holder.onItemRangeMoved(data, diff.start, diff.to, diff.count);
                break;
            case 4:
                holder.onItemRangeRemoved(data, diff.start, diff.count);
                break;
            default:
                holder.onChanged(data);
                break;
        }
    }
}
