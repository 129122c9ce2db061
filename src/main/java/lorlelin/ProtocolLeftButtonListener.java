/*
 * Handles the dialog's disagree button.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppProtocolDialog;

/**
 * Disagree: closes the protocol popup and tells its callback.
 */
public class ProtocolLeftButtonListener implements View.OnClickListener {

    public final AppProtocolDialog dialog;

    public ProtocolLeftButtonListener(AppProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before onDisagree, so the callback always runs with it closed;
        // the tick state is never looked at.
        dialog.dismiss();
        AppProtocolDialog.getCallback(dialog).onDisagree();
    }
}
