/*
 * Turns a cancellation signal's cancel notice into a call to the transition cancel handler it was
 * built with.
 */
package lorlelin;

import androidx.core.os.CancellationSignal;

public class CancelCallbackAdapter implements CancellationSignal.OnCancelListener {

    public final TransitionSupport.CancelHandler callback;

    public CancelCallbackAdapter(TransitionSupport.CancelHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.callback.cancel();
    }
}
