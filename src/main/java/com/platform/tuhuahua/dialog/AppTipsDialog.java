package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import lorlelin.NonNull;
import lorlelin.TipsDialogClickListener;

/**
 * Centered popup that shows message with a single confirm button. The button's listener receives
 * this dialog.
 */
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
    public void t() {
        super.t();
        tipsView = findViewById(R.id.tv_tips);
        confirmButton = findViewById(R.id.btn_get);
        // message is applied only here, so changing the field after t() has no effect on tipsView.
        tipsView.setText(message);
        confirmButton.setOnClickListener(new TipsDialogClickListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_tips;
    }

}
