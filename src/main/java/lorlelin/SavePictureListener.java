/*
 * Holds a WebPictureSaver with the picture's url and file name, and on click picks the save path
 * by the url's prefix.
 */
package lorlelin;

import android.view.View;

/**
 * The save-picture popup's save button: closes the popup and saves the picture, a data URL from
 * its base64 data, any other URL by downloading it.
 */
public class SavePictureListener implements View.OnClickListener {
    public final WebPictureSaver saver;
    public final String originUrl;
    public final String newFileSaveName;

    public SavePictureListener(WebPictureSaver saver, String originUrl, String newFileSaveName) {
        this.saver = saver;
        this.originUrl = originUrl;
        this.newFileSaveName = newFileSaveName;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first, whichever branch follows.
        WebPictureSaver.getPopup(saver).dismiss();
        // Only a url starting with "data:" takes the base64 branch; a null url goes to
        // saveUrlWithPermission unchanged.
        if (originUrl != null && originUrl.startsWith("data:")) {
            saver.saveBase64WithPermission(originUrl, newFileSaveName);
        } else {
            saver.saveUrlWithPermission(originUrl, newFileSaveName);
        }
    }
}
