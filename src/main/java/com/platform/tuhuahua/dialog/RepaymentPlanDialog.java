package com.platform.tuhuahua.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.platform.tuhuahua.R;

public class RepaymentPlanDialog extends BottomPopupView {

    public Context context;

    public RepaymentPlanDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        // Uses the protocol dialog's layout, and onCreate() adds no view setup of its own.
        return R.layout.dialog_app_protocol;
    }
}
