/*
 * Declares a single action with no arguments and no result, run through invoke().
 */
package lorlelin;

public interface Callback {
    void invoke();
}
