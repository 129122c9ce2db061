package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served): its layout at the bottom. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        // Only bottom gravity here; XPopup's BottomPopupView also slides up and can be dragged
        // down to close.
        params.gravity = Gravity.BOTTOM;
    }
}
