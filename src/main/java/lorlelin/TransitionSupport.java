/*
 * Declares CancelHandler, a single cancel() hook for stopping a transition.
 */
package lorlelin;

/**
 * Transition support types; CancelCallbackAdapter cancels a running transition through its
 * CancelHandler.
 */
public class TransitionSupport {
    public interface CancelHandler {
        void cancel();
    }
}
