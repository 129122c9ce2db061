/*
 * A Runnable that calls checkLayout on the given QMUIContinuousNestedTopDelegateLayout when run,
 * so the check can be posted rather than made inline.
 */
package lorlelin;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;

public class LayoutRefreshTask implements Runnable {
    public final QMUIContinuousNestedTopDelegateLayout layout;

    public LayoutRefreshTask(QMUIContinuousNestedTopDelegateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.checkLayout();
    }
}
