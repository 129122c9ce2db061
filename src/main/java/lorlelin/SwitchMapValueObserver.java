/*
 * One instance per followed source. Each value goes straight to owner.mediator through setValue,
 * which must run on the main thread, where LiveData calls onChanged.
 */
package lorlelin;

import androidx.lifecycle.Observer;

/**
 * Passes each value of the source that a SwitchMapObserver follows on to its mediator.
 */
public final class SwitchMapValueObserver implements Observer {
    public final SwitchMapObserver owner;

    public SwitchMapValueObserver(SwitchMapObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        owner.mediator.setValue(value);
    }
}
