package lorlelin;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public class NestedScrollSettleTask implements Runnable {
    public final QMUIContinuousNestedScrollLayout layout;

    public NestedScrollSettleTask(QMUIContinuousNestedScrollLayout scrollLayout) {
        layout = scrollLayout;
    }

    /**
     * Defers the layout's checkLayout() call until this runnable is run.
     */
    @Override
    public void run() {
        layout.checkLayout();
    }
}
