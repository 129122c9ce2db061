/*
 * Dismisses the popup before calling the callback, so the copy runs with the popup already closed.
 * With a null callback, a click only closes the popup.
 */
package lorlelin;

import android.view.View;

/**
 * The save-picture popup's copy-link button: closes the popup and hands the copy to the caller's
 * callback.
 */
public class CopyLinkListener implements View.OnClickListener {
    public final WebPictureSaver saver;
    public final WebPictureSaver.CopyLinkCallback callback;

    public CopyLinkListener(WebPictureSaver saver, WebPictureSaver.CopyLinkCallback callback) {
        this.saver = saver;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        WebPictureSaver.getPopup(saver).dismiss();
        if (callback != null) {
            callback.onCopyLink();
        }
    }
}
