/*
 * A click listener holding the agreement dialog; a click only dismisses it, so no callback hears
 * of the refusal.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.AppXieYiDialog;

/**
 * Disagree: closes the login agreement popup.
 */
public class XieYiLeftButtonListener implements View.OnClickListener {

    public final AppXieYiDialog dialog;

    public XieYiLeftButtonListener(AppXieYiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
