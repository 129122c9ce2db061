/*
 * A no-argument action with no result; execute declares no checked exceptions.
 */
package lorlelin;

/**
 * An action that DeferredFragmentTask runs later.
 */
public interface PendingAction {
    void execute();
}
