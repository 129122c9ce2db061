/*
 * Gates the agree button on the agreement tick, read through AppProtocolDialog.getCheckBox.
 */
package lorlelin;

import android.view.View;
import android.widget.Toast;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.dialog.AppProtocolDialog;

/**
 * Agree: with the check box ticked, stores the privacy agreement, closes the popup and tells its
 * callback; unticked, asks for the tick.
 */
public class ProtocolRightButtonListener implements View.OnClickListener {

    public final AppProtocolDialog dialog;

    public ProtocolRightButtonListener(AppProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unticked gives only a short toast: the dialog stays open and nothing is stored, so the
        // user can tick and press again.
        if (!AppProtocolDialog.getCheckBox(dialog).isChecked()) {
            Toast.makeText(v.getContext(), R.string.protocol_tick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The agreement is saved before the dismiss and before onAgree, so anything the callback
        // starts already sees it set.
        AppPreferences.getInstance().setPrivacyAgreed(true);
        dialog.dismiss();
        AppProtocolDialog.getCallback(dialog).onAgree();
    }
}
