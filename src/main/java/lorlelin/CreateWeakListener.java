/*
 * A factory: given a binding and the id of one of its observed fields, it returns the WeakListener
 * for that field.
 */
package lorlelin;

import androidx.databinding.ViewDataBinding;

/**
 * Makes the weak listener a binding keeps for one of its observed fields (databinding keeps its
 * own one package-private).
 */
public interface CreateWeakListener {
    WeakListener create(ViewDataBinding viewDataBinding, int localFieldId);
}
