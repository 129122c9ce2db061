package lorlelin;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no state; each call builds a new object from binding and localFieldId.
 */
public final class BindingFactory implements CreateWeakListener {

    @Override
    public WeakListener create(ViewDataBinding binding, int localFieldId) {
        return new WeakPropertyListener(binding, localFieldId).getListener();
    }
}
