/*
 * Subclasses define start(); condition is a public field that any caller may set.
 */
package lorlelin;

/**
 * A task that starts when its condition allows; see ConditionalStartTask.
 */
public abstract class AnimationTask {
    public StartCondition condition;

    public abstract void start();
}
