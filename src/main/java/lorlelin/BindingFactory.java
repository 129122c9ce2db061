package lorlelin;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no state; each call builds a new object from root and layoutId.
 */
public final class BindingFactory implements CreateWeakListener {

    @Override
    public WeakListener create(ViewDataBinding root, int layoutId) {
        return new WeakPropertyListener(root, layoutId).getListener();
    }
}
