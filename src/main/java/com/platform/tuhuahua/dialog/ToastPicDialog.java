/*
 * Centered toast-like popup that shows a drawable and a message, both fixed at construction.
 * onCreate sets the drawable as the image view's background and sets the text. It then uses the
 * handler inherited from the popup base class to schedule a ToastPicDelayedTask that receives this
 * dialog.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import lorlelin.ToastPicDelayedTask;

public class ToastPicDialog extends CenterPopupView {

    public Context context;
    public int iconRes;
    public String message;
    public ImageView imageView;
    public TextView textView;

    public ToastPicDialog(@NonNull Context context,int iconRes,String message) {
        super(context);
        this.iconRes = iconRes;
        this.message = message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.iv_loading);
        textView = findViewById(R.id.tv_text);
        // iconRes is applied as a background resource, so it fills the view's bounds rather than
        // being scaled as image content; a value of 0 clears the background.
        imageView.setBackgroundResource(iconRes);
        textView.setText(message);
        // If handler is null, no delayed task is posted. Otherwise ToastPicDelayedTask runs 1000 ms
        // after onCreate().
        Handler handler = this.handler;
        if(null != handler){
            handler.postDelayed(new ToastPicDelayedTask(this),1000L);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_toast;
    }

}
