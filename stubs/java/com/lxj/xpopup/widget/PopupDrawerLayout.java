/*
 * Passes no touch events to its ViewDragHelper, so nothing is ever dragged, unlike XPopup's
 * layout, which drags its drawer open and shut.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's PopupDrawerLayout (com.lxj.xpopup, not served): a layout whose drawer
 * content slides sideways under a ViewDragHelper.
 */
public class PopupDrawerLayout extends FrameLayout {

    public final ViewDragHelper dragHelper;
    public View drawerContent;
    public PopupPosition position = PopupPosition.Left;

    public PopupDrawerLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == drawerContent;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return left;
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        drawerContent = child;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
