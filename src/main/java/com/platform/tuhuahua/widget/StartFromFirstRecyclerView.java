/*
 * Runs a looping LoopAdapter list that opens at item 0, reports which real item is showing and
 * scrolls itself on a timer. setAdapter accepts only a LoopAdapter and rearms a one-time scroll to
 * position 0, which onLayout performs once items exist. Adapter positions are folded to real
 * positions by modulo, and each change is sent to the ItemScrollListener with the item from
 * getRealItem. Auto-scroll posts an AutoScrollTask on a main-thread Handler; it starts on attach
 * and stops on detach, and the static helpers expose this state to outside code.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorlelin.AutoScrollTask;
import lorlelin.LoopAdapter;
import lorlelin.ScrollPositionListener;

public class StartFromFirstRecyclerView extends RecyclerView {
    // 标记是否需要初始滚动
    public boolean needsInitialScroll = true;
    // 条目滚动回调接口
    public interface ItemScrollListener {
        void onFirstItem();
        void onItemSelected(int position, Object item);
        void onAutoScrollChanged(boolean isRunning);
    }

    public static final long DEFAULT_SCROLL_INTERVAL = 2000L;
    public static final int DEFAULT_ITEM_COUNT = 20;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoScrollRunnable;
    public long scrollInterval = 2000L;
    public boolean isRunning = false;
    /**
     * Holds a real position from 0 to real count - 1, not the adapter position, and only
     * updateCurrentPosition changes it.
     */
    public int currentPosition = 0;
    // 条目滚动监听器
    public ItemScrollListener itemScrollListener;

    public StartFromFirstRecyclerView(Context context) {
        super(context);
        initialize();
    }

    public StartFromFirstRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public StartFromFirstRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public static boolean isAutoScrolling(StartFromFirstRecyclerView view) {
        return view.isRunning;
    }

    public static Handler getScrollHandler(StartFromFirstRecyclerView view) {
        return view.handler;
    }

    public static void refreshPosition(StartFromFirstRecyclerView view) {
        view.updateCurrentPosition();
    }

    public static void notifyIfAtFirstItem(StartFromFirstRecyclerView view) {
        view.checkAtFirstItem();
    }

    // 获取当前真实位置
    public int getCurrentRealPosition() {
        return currentPosition;
    }

    private void initialize() {
        // Every LinearLayoutManager cast in this class relies on this manager; setting another
        // manager type later would make those casts throw ClassCastException.
        setLayoutManager(new LinearLayoutManager(getContext()));
        autoScrollRunnable = new AutoScrollTask(this);
        // 滚动监听
        addOnScrollListener(new ScrollPositionListener(this));
    }

    /**
     * Reads the first visible adapter position, folds it to a real position and notifies only on a
     * change. With a real count of 5, adapter position 12 becomes 2. Nothing happens while no
     * adapter is set or nothing is visible.
     */
    private void updateCurrentPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null && getAdapter() != null) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItem != RecyclerView.NO_POSITION) {
                int newPosition = toRealPosition(firstVisibleItem);
                if (newPosition != currentPosition) {
                    currentPosition = newPosition;
                    notifyPositionChanged();
                }
            }
        }
    }

    private void notifyPositionChanged() {
        if (itemScrollListener != null && getAdapter() instanceof LoopAdapter) {
            Object item = ((LoopAdapter) getAdapter()).getRealItem(currentPosition);
            itemScrollListener.onItemSelected(currentPosition, item);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (needsInitialScroll) {
            // 只有当adapter存在且item count > 0 时才执行滚动
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                needsInitialScroll = false;
                scrollToPosition(0);
                // Posted so the position is read after this layout pass has applied
                // scrollToPosition. notifyPositionChanged is called again so the listener hears
                // the start item even when currentPosition was already 0 and nothing changed.
                post(() -> {
                    updateCurrentPosition();
                    notifyPositionChanged();
                });
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter also fails this check, so clearing the adapter throws
        // IllegalArgumentException.
        if (!(adapter instanceof LoopAdapter)) {
            throw new IllegalArgumentException("Adapter must be instance of BaseLoopAdapter");
        }
        super.setAdapter(adapter);
        // 当setAdapter被调用时重置标志位
        needsInitialScroll = true;
    }


    // 设置监听器的方法
    public void setOnItemScrollListener(ItemScrollListener listener) {
        this.itemScrollListener = listener;
    }

    public void setScrollInterval(long interval) {
        this.scrollInterval = interval;
    }

    private int toRealPosition(int position) {
        if (getAdapter() instanceof LoopAdapter) {
            // With a real count of 4, adapter positions 0, 4 and 8 all map to 0; a real count of 0
            // throws ArithmeticException.
            return position % ((LoopAdapter) getAdapter()).getRealCount();
        }
        return position;
    }

    private void checkAtFirstItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) return;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Compares the raw adapter position, so only the very first adapter item triggers
        // onFirstItem, not later items whose real position is 0.
        if (firstVisibleItem == 0) {
            if (itemScrollListener != null) {
                itemScrollListener.onFirstItem();
            }
        }
    }

    public void startAutoScroll() {
        // The isRunning guard means repeated calls post the task only once; the first tick comes
        // one scrollInterval after starting.
        if (!isRunning) {
            isRunning = true;
            handler.postDelayed(autoScrollRunnable, scrollInterval);
            if (itemScrollListener != null) {
                itemScrollListener.onAutoScrollChanged(true);
            }
        }
    }

    public void stopAutoScroll() {
        // Runs unconditionally, so onAutoScrollChanged(false) is sent even when auto-scroll was
        // not running.
        isRunning = false;
        handler.removeCallbacks(autoScrollRunnable);
        if (itemScrollListener != null) {
            itemScrollListener.onAutoScrollChanged(false);
        }
    }
}
