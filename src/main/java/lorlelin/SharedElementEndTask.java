/*
 * A Runnable that, when run, calls FragmentTransition.callSharedElementStartEnd for the fragments
 * of its entering and exiting operations, with the pop flag and shared-element map it was built
 * with.
 */
package lorlelin;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;

public class SharedElementEndTask implements Runnable {

    public final SpecialEffectsController controller;
    public final SpecialEffectsController.Operation exitingOperation;
    public final SpecialEffectsController.Operation enteringOperation;
    public final boolean isPop;
    /**
     * The map is stored as the reference passed in, so entries changed before the task runs are
     * the ones it sees.
     */
    public final ArrayMap<String, View> sharedElements;

    /**
     * The constructor takes the entering operation before the exiting one, the reverse of the
     * field order; run also passes the entering fragment first.
     */
    public SharedElementEndTask(SpecialEffectsController controller, SpecialEffectsController.Operation enteringOperation, SpecialEffectsController.Operation exitingOperation,
                              boolean isPop, ArrayMap<String, View> sharedElements) {
        this.controller = controller;
        this.enteringOperation = enteringOperation;
        this.exitingOperation = exitingOperation;
        this.isPop = isPop;
        this.sharedElements = sharedElements;
    }

    @Override
    public void run() {
        // Both fragments are read when the task runs, not when it is built. The last argument is
        // always false here.
        FragmentTransition.callSharedElementStartEnd(enteringOperation.getFragment(), exitingOperation.getFragment(), isPop,
                sharedElements, false);
    }
}
