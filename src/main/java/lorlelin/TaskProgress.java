/*
 * Declares the callbacks a background task's watcher receives: state changes, progress counts, the
 * active range, and each result payload as TaskResult.Data.
 */
package lorlelin;

/**
 * Progress of a background task, as EventDispatcher forwards it.
 */
public class TaskProgress {
    public interface Listener {
        void onStateChanged(int state);

        void onProgress(int percentageComplete, int itemsComplete, int totalItems, int retries, int streams);

        void onRangeChanged(int start, int end);

        void onResult(TaskResult.Data payload);
    }
}
