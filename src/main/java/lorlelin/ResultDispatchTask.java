package lorlelin;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;

public class ResultDispatchTask implements Runnable {

    public final SpecialEffectsController handler;
    public final SpecialEffectsController.Operation secondRequest;
    public final SpecialEffectsController.Operation firstRequest;
    public final boolean force;
    public final ArrayMap<String, View> callback;

    public ResultDispatchTask(SpecialEffectsController resultHandler, SpecialEffectsController.Operation first, SpecialEffectsController.Operation second,
                              boolean isForce, ArrayMap<String, View> resultCallback) {
        this.handler = resultHandler;
        this.firstRequest = first;
        this.secondRequest = second;
        this.force = isForce;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        // Both results are read when the task runs, not when it is built, so each request needs a
        // result by then. The last argument is always false here.
        FragmentTransition.callSharedElementStartEnd(firstRequest.getFragment(), secondRequest.getFragment(), force,
                callback, false);
    }
}
