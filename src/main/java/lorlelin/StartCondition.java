/*
 * A false answer keeps the task waiting instead of starting it.
 */
package lorlelin;

/**
 * Tells whether a deferred task may start now.
 */
public interface StartCondition {
    boolean canStart();
}
