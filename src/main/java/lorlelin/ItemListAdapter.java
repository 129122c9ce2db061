package lorlelin;

import androidx.annotation.NonNull;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;

public class ItemListAdapter extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    public static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> factory = new ItemNotifier();

    public ItemListAdapter() {
        super(factory);
    }

    /**
     * Notifies every callback with the item and its index; the extra argument is always null.
     */
    public void bindItem(@NonNull Observable itemNotification, int index) {
        notifyCallbacks(itemNotification, index, null);
    }
}
