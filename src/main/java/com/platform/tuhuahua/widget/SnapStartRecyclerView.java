/*
 * Turns the list into one that steps an item at a time. Each constructor attaches a
 * SnapToItemHelper, and smoothScrollBy becomes a smooth scroll to the item after the first visible
 * one. Auto-scroll and position tracking come from StartFromFirstRecyclerView.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import lorlelin.SnapToItemHelper;

public class SnapStartRecyclerView extends StartFromFirstRecyclerView {
    public SnapToItemHelper snapHelper;

    public SnapStartRecyclerView(Context context) {
        super(context);
        // 初始化吸附辅助类
        setupSnapHelper();
    }

    public SnapStartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化吸附辅助类
        setupSnapHelper();
    }

    public SnapStartRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化吸附辅助类
        setupSnapHelper();
    }

    private void setupSnapHelper() {
        // 创建吸附辅助类实例
        snapHelper = new SnapToItemHelper();
        // 将吸附辅助类连接到RecyclerView
        snapHelper.attachToRecyclerView(this);
    }
    @Override
    public void smoothScrollBy(int dx, int dy) {
        // dx and dy are ignored. If item 3 is the first visible item, the target is 4; a
        // NO_POSITION (-1) result gives a target of 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            // 找到当前第一个可见的项位置
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // 目标位置为下一个项，忽略传入的滚动距离
            int targetPosition = firstVisibleItemPosition + 1;

            // 直接滚动到目标位置
            smoothScrollToPosition(targetPosition);
        }
    }

}
