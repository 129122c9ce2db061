package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served). The popup is a full-window
 * view in a dialog window over the activity: a dimmed shadow with the inflated layout on it. The
 * layout is inflated and onCreate runs on the first show.
 */
public class BasePopupView extends FrameLayout {

    /** Main-thread handler for the popup's delayed work. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View atView;
    public boolean dismissible = true;
    public Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    protected void onCreate() {
    }

    /** Where the content sits in the window: below atView if given, else centred. */
    protected void placeContent(LayoutParams params) {
        if (atView == null) {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] location = new int[2];
        atView.getLocationInWindow(location);
        params.gravity = Gravity.TOP | Gravity.START;
        params.topMargin = location[1] + atView.getHeight();
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (dialog == null) {
            View content = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
            placeContent((LayoutParams) content.getLayoutParams());
            content.setClickable(true);
            addView(content);
            setBackgroundColor(0x80000000);
            setOnClickListener(v -> {
                if (dismissible) {
                    dismiss();
                }
            });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            onCreate();
        }
        dialog.setCancelable(dismissible);
        // The dialog appears at once; XPopup's own BasePopupView plays a show animation and shadow
        // fade, which this stub leaves out.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
