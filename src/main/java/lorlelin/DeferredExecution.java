/*
 * Bundles a start condition, an executor and a runnable with a started flag that begins false.
 * Because the flag is atomic, a compare-and-set from any thread can claim the single hand-off.
 */
package lorlelin;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A runnable to hand to an executor once, when its condition allows; see DeferredExecuteTask.
 */
public class DeferredExecution {
    public final StartCondition condition;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Executor executor;
    public final Runnable runnable;

    public DeferredExecution(StartCondition condition, Executor executor, Runnable runnable) {
        this.condition = condition;
        this.executor = executor;
        this.runnable = runnable;
    }
}
