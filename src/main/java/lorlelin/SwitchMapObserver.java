/*
 * Observer that drives a switch-style mapping: each upstream value is turned by mapper into a
 * LiveData, and the mediator is rewired to follow only that latest one. The currentSource field
 * carries this state between calls. Each newly followed source is attached with a new
 * SwitchMapValueObserver that is given this instance.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SwitchMapObserver implements Observer {

    public final Function mapper;
    public final MediatorLiveData mediator;
    public LiveData currentSource;

    public SwitchMapObserver(Function mapper, MediatorLiveData mediator) {
        this.mapper = mapper;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(@NonNull Object value) {
        LiveData newLiveData = (LiveData) mapper.apply(value);
        // When the mapper returns the same LiveData as before, returning early avoids adding it
        // again with a new SwitchMapValueObserver. MediatorLiveData rejects such a second add with
        // IllegalArgumentException.
        if (currentSource == newLiveData) {
            return;
        }
        // Stop following the previous source before switching to the new one
        if (currentSource != null) {
            mediator.removeSource(currentSource);
        }
        currentSource = newLiveData;
        // A null result from mapper leaves the mediator following no source until a later value
        // maps to a non-null LiveData.
        if (currentSource != null) {
            mediator.addSource(currentSource, new SwitchMapValueObserver(this));
        }
    }
}
