/*
 * Runnable that calls the stored PendingAction's execute when run; the Fragment passed in is kept
 * in a field that run does not touch.
 */
package lorlelin;

import androidx.fragment.app.Fragment;

/**
 * 延迟执行的Fragment任务
 */
public class DeferredFragmentTask implements Runnable {
    public final Fragment fragment;
    public final PendingAction callback;

    public DeferredFragmentTask(Fragment fragment, PendingAction callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.execute();
    }
}
