package lorlelin;

import androidx.core.os.CancellationSignal;

/**
 * Passes each cancel signal straight to the given cancel handler.
 */
public class CancelCallbackAdapter implements CancellationSignal.OnCancelListener {

    public final TransitionSupport.CancelHandler callback;

    public CancelCallbackAdapter(TransitionSupport.CancelHandler callback2) {
        this.callback = callback2;
    }

    @Override
    public void onCancel() {
        this.callback.cancel();
    }
}
