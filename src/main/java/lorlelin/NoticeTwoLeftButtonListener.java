/*
 * Dismisses the dialog given at construction on any click and runs no callback, unlike the confirm
 * listener.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.OutNoticeTwoDialog;

/**
 * Cancel: closes the two-button notice.
 */
public class NoticeTwoLeftButtonListener implements View.OnClickListener {

    public final OutNoticeTwoDialog dialog;

    public NoticeTwoLeftButtonListener(OutNoticeTwoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
