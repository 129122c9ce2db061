/*
 * Holds OnPropertyChangedCallback listeners for Observable senders on top of data binding's
 * CallbackRegistry, which handles adding, removing and firing them.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;

public class PropertyChangeRegistry extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    /**
     * Shared by every instance and handed to the superclass, which calls it once per registered
     * callback on each notify.
     */
    public static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> factory = new ItemNotifier();

    public PropertyChangeRegistry() {
        super(factory);
    }

    /**
     * Notifies every callback that property propertyId of sender changed; the extra argument is
     * always null.
     */
    public void notifyChange(@NonNull Observable sender, int propertyId) {
        notifyCallbacks(sender, propertyId, null);
    }
}
