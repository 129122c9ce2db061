package lorlelin;

public class ItemListAdapter extends CallbackList<ObservableItem.Callback, ObservableItem, Void> {

    public static final CallbackList.Notifier<ObservableItem.Callback, ObservableItem, Void> factory = new ItemNotifier();

    public ItemListAdapter() {
        super(factory);
    }

    /**
     * Notifies every callback with the item and its index; the extra argument is always null.
     */
    public void bindItem(@NeverNull ObservableItem itemNotification, int index) {
        notifyCallbacks(itemNotification, index, null);
    }
}
