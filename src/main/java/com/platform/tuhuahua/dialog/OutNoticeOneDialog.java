/*
 * Centered popup showing a message given at construction. onCreate fills tv_notice with it and
 * passes this dialog to a NoticeOneClickListener on tv_no_logo_out.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import lorlelin.NoticeOneClickListener;

public class OutNoticeOneDialog extends CenterPopupView {

    public Context context;
    public TextView noticeView;
    public TextView noLogoOutView;
    public String message;

    public OutNoticeOneDialog(@NonNull Context context,String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noLogoOutView = findViewById(R.id.tv_no_logo_out);
        noticeView = findViewById(R.id.tv_notice);
        // The message is read only here, so later changes to the field do not reach the view.
        noticeView.setText(message);
        noLogoOutView.setOnClickListener(new NoticeOneClickListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice_one;
    }

}
