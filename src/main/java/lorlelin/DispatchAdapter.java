package lorlelin;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.ObservableList;

/**
 * Routes one list change to the matching method of the callback. The changeType code picks the range
 * method, and changes supplies its arguments.
 */
public final class DispatchAdapter
    extends CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ItemChangeRegistry.ItemChanges> {

    @Override
    public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList list, int changeType,
                                 ItemChangeRegistry.ItemChanges changes) {
        // 1 changed, 2 inserted, 3 moved, 4 removed; anything else reports a full change
        switch (changeType) {
            case 1:
                callback.onItemRangeChanged(list, changes.start, changes.count);
                break;
            case 2:
                callback.onItemRangeInserted(list, changes.start, changes.count);
                break;
            case 3:
                // Only a move reads changes.to; the other cases use start and count alone.
                callback.onItemRangeMoved(list, changes.start, changes.to, changes.count);
                break;
            case 4:
                callback.onItemRangeRemoved(list, changes.start, changes.count);
                break;
            default:
                callback.onChanged(list);
                break;
        }
    }
}
