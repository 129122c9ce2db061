/*
 * RecyclerView that scrolls itself by 2 px on both axes every 30 ms. startPolling posts PollTask,
 * and each run posts the task again while the running and started flags are both set. A touch
 * press pauses scrolling, and lifting the finger or cancelling the touch resumes it if polling was
 * ever started.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public static final long POLL_INTERVAL_MS = 30;
    public PollTask pollTask;
    /**
     * running is true only while the task is queued; stopPolling clears it.
     */
    public boolean running;
    /**
     * started stays true after stopPolling, so a later touch release restarts scrolling.
     */
    public boolean started;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollTask(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (started) {
                    startPolling();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void startPolling() {
        // Removes any queued task first, so repeated calls leave only one callback chain.
        if (running) {
            stopPolling();
        }
        started = true;
        running = true;
        postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    public void stopPolling() {
        running = false;
        removeCallbacks(pollTask);
    }

    static class PollTask implements Runnable {

        /**
         * The weak reference stops a queued task from keeping a destroyed view in memory; a
         * cleared reference ends the loop.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.running && view.started) {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, POLL_INTERVAL_MS);
            }
        }
    }
}
