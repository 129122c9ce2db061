/*
 * Acts as a TaskProgress.Listener that turns each callback into a pooled EventQueue.Message and
 * puts it in a shared buffer. Draining is handed to a thread of the platform's AsyncTask pool.
 * State and progress messages go to the front of the buffer, and range and result messages go to
 * the back. While an atomic flag is set, no second drain task is submitted; the DispatchRunnable
 * built around this dispatcher does the draining.
 */
package lorlelin;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件分发器：将回调事件放入队列，并在线程池中派发。
 */
public class EventDispatcher implements TaskProgress.Listener {

    /**
     * Type codes written into each message so the drain side can tell the four callbacks apart.
     */
    public static final int TYPE_STATE = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_RANGE = 3;
    public static final int TYPE_OBJECT = 4;

    public final TaskProgress.Listener listener;
    public final EventQueue queue;
    public final EventQueue.Buffer messagePool;
    public final Executor executor;

    /**
     * False while no drain task is pending; scheduleDrain's compareAndSet flips it once per
     * submission.
     */
    public AtomicBoolean scheduled;

    public Runnable drainRunnable;

    public EventDispatcher(EventQueue queue, TaskProgress.Listener listener) {
        this.queue = queue;
        this.listener = listener;
        messagePool = new EventQueue.Buffer();
        executor = AsyncTask.THREAD_POOL_EXECUTOR;
        scheduled = new AtomicBoolean(false);
        drainRunnable = new DispatchRunnable(this);
    }

    private void enqueueFirst(EventQueue.Message message) {
        messagePool.addFirst(message);
        scheduleDrain();
    }

    private void enqueue(EventQueue.Message message) {
        messagePool.addLast(message);
        scheduleDrain();
    }

    @Override
    public void onStateChanged(int state) {
        // Pushed to the front, so a newer state change sits ahead of anything already buffered,
        // earlier states included.
        enqueueFirst(EventQueue.Message.obtain(TYPE_STATE, state, null));
    }

    @Override
    public void onProgress(final int percentageComplete, final int itemsComplete, final int totalItems, final int retries,
            final int streams) {
        enqueueFirst(EventQueue.Message.obtain(TYPE_PROGRESS, percentageComplete, itemsComplete, totalItems, retries, streams, null));
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // Range and result messages keep arrival order at the tail; a result carries its payload
        // as the message object, with 0 as the integer.
        enqueue(EventQueue.Message.obtain(TYPE_RANGE, start, end));
    }

    @Override
    public void onResult(TaskResult.Data payload) {
        enqueue(EventQueue.Message.obtain(TYPE_OBJECT, 0, payload));
    }

    /**
     * 启动辅助线程以发送挂起的工作。
     * 如果已经有辅助线程提交以处理挂起的工作，则保留提交的辅助线程并不会启动另一个。
     */
    private void scheduleDrain() {
        // 如果另一个辅助线程已经准备好处理工作，则消息也会被及时处理，因此不需要第二个辅助线程。
        if (scheduled.compareAndSet(false, true)) {
            executor.execute(drainRunnable);
        }
    }
}
