/*
 * Lets the text beside the agreement check box act on the box itself.
 */
package lorlelin;

import android.view.View;
import android.widget.CheckBox;

import com.platform.tuhuahua.dialog.AppProtocolDialog;

/**
 * The text beside the check box ticks or unticks it.
 */
public class ProtocolLinkClickListener implements View.OnClickListener {

    public final AppProtocolDialog dialog;

    public ProtocolLinkClickListener(AppProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CheckBox box = AppProtocolDialog.getCheckBox(dialog);
        // Flips rather than sets, so each click undoes the last one: unticked becomes ticked,
        // ticked becomes unticked.
        box.setChecked(!box.isChecked());
    }
}
