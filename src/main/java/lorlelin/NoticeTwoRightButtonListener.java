/*
 * Dismisses the dialog given at construction, then fetches its callback through
 * OutNoticeTwoDialog.getCallback and runs onConfirm.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.OutNoticeTwoDialog;

/**
 * Confirm: closes the two-button notice and tells its callback.
 */
public class NoticeTwoRightButtonListener implements View.OnClickListener {

    public final OutNoticeTwoDialog dialog;

    public NoticeTwoRightButtonListener(OutNoticeTwoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Runs after dismiss, so the confirm handler runs with the dialog already closing.
        OutNoticeTwoDialog.getCallback(dialog).onConfirm();
    }
}
