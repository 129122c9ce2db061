package lorlelin;

/**
 * A mode that TransitionModeFactory makes.
 */
public interface TransitionMode {
}
