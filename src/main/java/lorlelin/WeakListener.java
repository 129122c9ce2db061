/*
 * Holds the binding weakly, together with a fixed mLocalFieldId; once the binding is collected,
 * get() returns null while the id stays.
 */
package lorlelin;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

/**
 * Weak reference from an observed field back to its binding, so the field doesn't keep the
 * binding alive (databinding keeps its own one package-private).
 */
public class WeakListener extends WeakReference<ViewDataBinding> {
    public final int mLocalFieldId;

    public WeakListener(ViewDataBinding binder, int localFieldId) {
        super(binder);
        mLocalFieldId = localFieldId;
    }
}
