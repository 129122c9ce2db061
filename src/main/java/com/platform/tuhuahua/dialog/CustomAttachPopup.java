/*
 * Attach-style popup whose whole content is the custom_bubble_attach_popup layout; it adds no
 * views, listeners or state of its own.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.platform.tuhuahua.R;

public class CustomAttachPopup extends AttachPopupView {

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }
}
