/*
 * A click listener holding the agreement dialog; on click it fetches the dialog's callback through
 * AppXieYiDialog.getCallback.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppXieYiDialog;

/**
 * Agree: closes the login agreement popup and tells its callback.
 */
public class XieYiRightButtonListener implements View.OnClickListener {

    public final AppXieYiDialog dialog;

    public XieYiRightButtonListener(AppXieYiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The callback runs after dismiss, so whatever onAgree opens isn't covered by the closing
        // popup.
        AppXieYiDialog.getCallback(dialog).onAgree();
    }
}
