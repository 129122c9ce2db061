/*
 * Popup built directly on BasePopupView that shows a title and a detail text given to its
 * constructor. onCreate finds the two text views and two layouts in popup_permission_dialog, then
 * copies the stored strings into the text views. The layout fields are only looked up, not
 * configured.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.platform.tuhuahua.R;

public class CustomPartShadowPopupView extends BasePopupView {

    public TextView titleView;
    public TextView detailView;
    public LinearLayout dialogLayout;
    public RelativeLayout permissionLayout;
    public String title;
    public String detail;

    public CustomPartShadowPopupView(@NonNull Context context,String title,String detail) {
        super(context);
        this.title = title;
        this.detail = detail;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        detailView = findViewById(R.id.tv_detail);
        permissionLayout = findViewById(R.id.permission_layout);
        dialogLayout = findViewById(R.id.permission_dialog_layout);

        titleView.setText(title);
        detailView.setText(detail);

    }


    /**
     * BasePopupView inflates its content from this hook, so onCreate's lookups depend on the ids
     * in this layout.
     */
    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_permission_dialog;
    }
}
