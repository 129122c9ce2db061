/*
 * On click, dismisses the WebPictureSaver's popup, reached through its static getPopup accessor;
 * nothing else happens.
 */
package lorlelin;

import android.view.View;

/**
 * The save-picture popup's close button.
 */
public class ClosePopupListener implements View.OnClickListener {
    public final WebPictureSaver saver;

    public ClosePopupListener(WebPictureSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onClick(View v) {
        WebPictureSaver.getPopup(saver).dismiss();
    }
}
