/*
 * Wraps one WeakListener built from the binding and field id, so the listener holds the binding
 * only weakly.
 */
package lorlelin;

import androidx.databinding.ViewDataBinding;

/**
 * The listener a binding keeps for an observable property field (databinding keeps its own one
 * package-private).
 */
public class WeakPropertyListener {
    public final WeakListener mListener;

    public WeakPropertyListener(ViewDataBinding binder, int localFieldId) {
        mListener = new WeakListener(binder, localFieldId);
    }

    public WeakListener getListener() {
        return mListener;
    }
}
