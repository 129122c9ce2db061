/*
 * Keeps a reference to its AppProtocolDialog; onClick adds nothing, so ProtocolRightButtonListener
 * later reads the tick through getCheckBox as the user left it.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppProtocolDialog;

/**
 * Click listener of the protocol check box.
 */
public class ProtocolCheckBoxStateListener implements View.OnClickListener {

    public final AppProtocolDialog dialog;

    public ProtocolCheckBoxStateListener(AppProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The check box toggles itself; its state is read when agreeing.
    }
}
