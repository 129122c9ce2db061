/*
 * An abstract unit of deferred work that holds its parent AnimationTask; subclasses put the work
 * in execute.
 */
package lorlelin;

/**
 * Work that runs later on behalf of its parent task.
 */
public abstract class DelayedTask {
    public final AnimationTask parent;

    public DelayedTask(AnimationTask parent) {
        this.parent = parent;
    }

    public abstract void execute();
}
