/*
 * Acts as the notifier a CallbackRegistry uses to fan one change out to its property callbacks:
 * each call becomes one onPropertyChanged, and the unused third argument is dropped.
 */
package lorlelin;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;

/**
 * Tells one property callback that a property of the sender changed; the argument is the
 * property's id.
 */
public class ItemNotifier extends CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> {
    @Override
    public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int propertyId, Void notUsed) {
        callback.onPropertyChanged(sender, propertyId);
    }
}
