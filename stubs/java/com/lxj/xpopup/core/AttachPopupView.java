package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): its layout below atView. */
public class AttachPopupView extends BasePopupView {

    /**
     * Inherits the base placement below atView only; XPopup's AttachPopupView also opens above
     * atView when there is too little room below.
     */
    public AttachPopupView(Context context) {
        super(context);
    }
}
