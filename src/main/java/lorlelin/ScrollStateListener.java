package lorlelin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView滚动状态监听器
 * 滚动开始时显示滚动条，滚动停止后延迟执行隐藏任务
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    /**
     * Starts idle, so the first non-idle state counts as the start of a scroll.
     */
    public int lastState = RecyclerView.SCROLL_STATE_IDLE;
    public final FadingScrollBar owner;

    public ScrollStateListener(FadingScrollBar owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (FadingScrollBar.isFadeEnabled(owner)) {
            // 滚动开始时
            if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
                FadingScrollBar.setStartTime(owner, System.currentTimeMillis());
                // Keeps the alpha the bar had at scroll start, then shows the bar fully opaque
                // (255).
                FadingScrollBar.setStartAlpha(owner,FadingScrollBar.getCurrentAlpha(owner));
                FadingScrollBar.setAlpha(owner,255);
                FadingScrollBar.invalidate(owner);
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滚动结束时,延迟隐藏滚动条
                recyclerView.postDelayed(FadingScrollBar.getHideRunnable(owner), FadingScrollBar.getHideDelay(owner));
            }
        }
        // Tracked even while fading is off, so turning fading on mid-scroll does not look like a
        // new start.
        lastState = newState;
    }
}
