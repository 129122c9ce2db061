/*
 * Drains an EventDispatcher. It pulls messages from messagePool until next returns null, and turns
 * each message's what into one listener call with the message's int arguments or its data object.
 * It clears scheduled only after the queue is empty.
 */
package lorlelin;

import android.util.Log;

/**
 * Hands every buffered message of an EventDispatcher to its listener, then lets the dispatcher
 * schedule the next drain.
 */
public class DispatchRunnable implements Runnable {
    public final EventDispatcher dispatcher;

    public DispatchRunnable(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        EventQueue.Message message;
        while ((message = dispatcher.messagePool.next()) != null) {
            switch (message.what) {
                case EventDispatcher.TYPE_STATE:
                    dispatcher.listener.onStateChanged(message.arg1);
                    break;
                case EventDispatcher.TYPE_PROGRESS:
                    dispatcher.listener.onProgress(message.arg1, message.arg2, message.arg3, message.arg4, message.arg5);
                    break;
                case EventDispatcher.TYPE_RANGE:
                    dispatcher.listener.onRangeChanged(message.arg1, message.arg2);
                    break;
                case EventDispatcher.TYPE_OBJECT:
                    // data is cast without a check, so an object message must carry a
                    // TaskResult.Data.
                    dispatcher.listener.onResult((TaskResult.Data) message.data);
                    break;
                default:
                    // An unknown type is logged and skipped, and the loop goes on with the next
                    // message.
                    Log.e("EventDispatcher", "Unsupported message, what=" + message.what);
            }
        }
        // The flag is cleared after the loop rather than before, so no new drain is scheduled
        // while this one is still running.
        dispatcher.scheduled.set(false);
    }
}
