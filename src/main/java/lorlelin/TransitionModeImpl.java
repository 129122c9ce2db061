/*
 * Holds one immutable flag saying whether the transition mode is on.
 */
package lorlelin;

/**
 * The TransitionMode of TransitionModeFactory: on or off.
 */
public class TransitionModeImpl implements TransitionMode {
    public final boolean enabled;

    public TransitionModeImpl(boolean enabled) {
        this.enabled = enabled;
    }
}
