/*
 * Centered popup that shows one message passed to the constructor. onCreate looks up the text view
 * and the confirm view, fills in the message and passes this dialog to a TipsDialogClickListener.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import lorlelin.TipsDialogClickListener;

public class AppTipsDialog extends CenterPopupView {

    public Context context;
    public TextView tipsView;
    public TextView confirmButton;
    public TextView unusedView;

    public String message;

    public AppTipsDialog(@NonNull Context context,String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tipsView = findViewById(R.id.tv_tips);
        confirmButton = findViewById(R.id.btn_get);
        // message is applied only here, so changing the field after onCreate() has no effect on tipsView.
        tipsView.setText(message);
        confirmButton.setOnClickListener(new TipsDialogClickListener(this));
    }

    /** The confirm button closes the tips. */
    public void onActionClick() {
        dismiss();
    }

    /**
     * Layout whose tv_tips and btn_get views onCreate expects; if either id were absent,
     * findViewById would return null and onCreate would throw.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_tips;
    }

}
