/*
 * Runs a deferred runnable on its executor at most once. The started flag is claimed even when the
 * condition refuses, so every later run does nothing.
 */
package lorlelin;

public class DeferredExecuteTask implements Runnable {

    public final DeferredExecution task;

    public DeferredExecuteTask(DeferredExecution deferredExecution) {
        task = deferredExecution;
    }

    @Guarded
    @Override
    public void run() {
        boolean canExecute = task.condition.canStart();
        if (task.started.compareAndSet(false, true) && canExecute) {
            task.executor.execute(task.runnable);
        }
    }
}
