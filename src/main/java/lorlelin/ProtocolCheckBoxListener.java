/*
 * Holds the AppProtocolDialog it is built for and adds no behaviour of its own, so a click changes
 * only what the check box changes by itself.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppProtocolDialog;

/**
 * Click listener first set on the protocol check box; replaced by ProtocolCheckBoxStateListener.
 */
public class ProtocolCheckBoxListener implements View.OnClickListener {

    public final AppProtocolDialog dialog;

    public ProtocolCheckBoxListener(AppProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The check box toggles itself; its state is read when agreeing.
    }
}
