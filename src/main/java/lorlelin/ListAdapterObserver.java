package lorlelin;

import android.database.DataSetObserver;

import com.qmuiteam.qmui.widget.QMUIAnimationListView;

/**
 * @describe：适配器数据变化观察者
 * @description：监听数据变化并更新适配器状态
 */
public class ListAdapterObserver extends DataSetObserver {
    public final QMUIAnimationListView.c adapter;

    public ListAdapterObserver(QMUIAnimationListView.c adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        if (((QMUIAnimationListView.c) null).a(adapter)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInvalidated() {
        // Invalidation is always forwarded, whereas onChanged forwards only when its check passes.
        adapter.notifyDataSetInvalidated();
    }
}
