/*
 * Centered two-button popup whose left and right views each get a listener that holds this dialog.
 * The caller's NoticeCallback is set in the constructor, declares only onConfirm, and is exposed
 * through a static accessor. This class never invokes onConfirm itself.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import lorlelin.NoticeTwoLeftButtonListener;
import lorlelin.NoticeTwoRightButtonListener;

public class OutNoticeTwoDialog extends CenterPopupView {

    public Context context;
    public TextView rightButton;
    public TextView leftButton;

    public NoticeCallback callback;

    public interface NoticeCallback {
        void onConfirm();
    }

    public OutNoticeTwoDialog(@NonNull Context context, NoticeCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Static accessor that returns the constructor's callback, which may be null.
     */
    public static NoticeCallback getCallback(OutNoticeTwoDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onCreate() {
        // Both views come from dialog_notice_two, so the lookups wait until super.onCreate() has
        // inflated it.
        super.onCreate();
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new NoticeTwoRightButtonListener(this));
        leftButton.setOnClickListener(new NoticeTwoLeftButtonListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice_two;
    }

}
