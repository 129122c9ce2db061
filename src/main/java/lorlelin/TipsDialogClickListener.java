/*
 * Forwards a click on whatever view it is attached to into the dialog's onActionClick, ignoring
 * which view was clicked.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppTipsDialog;

public class TipsDialogClickListener implements View.OnClickListener {

    public final AppTipsDialog dialog;

    public TipsDialogClickListener(AppTipsDialog tipsDialog) {
        dialog = tipsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onActionClick();
    }
}
