/*
 * A Runnable that holds a CallbackOwner and one of its Callbacks and calls the callback's
 * onCallback when run, so the call can be queued rather than made at once.
 */
package lorlelin;

public class DeferredCallback implements Runnable {
    public final CallbackOwner owner;
    public final CallbackOwner.Callback callback;

    public DeferredCallback(CallbackOwner owner, CallbackOwner.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void run() {
        callback.onCallback();
    }
}
