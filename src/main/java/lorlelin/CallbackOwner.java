/*
 * Only declares Callback, a hook with no arguments and no result.
 */
package lorlelin;

/**
 * Owns a callback that DeferredCallback fires later.
 */
public class CallbackOwner {
    public interface Callback {
        void onCallback();
    }
}
