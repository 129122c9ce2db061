/*
 * Holds the dialog given at construction and dismisses it on every click, whichever view was
 * clicked.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.dialog.OutNoticeOneDialog;

/**
 * Closes the one-button notice.
 */
public class NoticeOneClickListener implements View.OnClickListener {

    public final OutNoticeOneDialog dialog;

    public NoticeOneClickListener(OutNoticeOneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
