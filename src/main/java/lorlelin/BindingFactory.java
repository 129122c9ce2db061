package lorlelin;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no state; each call builds a new object from root and layoutId.
 */
public final class BindingFactory implements ViewDataBinding.a {

    @Override
    public ViewDataBinding.g a(ViewDataBinding root, int layoutId) {
        return new ViewDataBinding.i(root, layoutId).a();
    }
}
