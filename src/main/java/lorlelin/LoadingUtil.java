/*
 * Keeps at most one translucent full-screen dialog holding a spinner in a static field; show
 * always dismisses the earlier one first, and hide does the same as dismiss.
 */
package lorlelin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One loading indicator at a time over an activity: show(context), then dismiss() (or hide()).
 */
public class LoadingUtil {
    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        // A non-activity context or a finishing activity gets no dialog, and the field stays null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void hide() {
        dismiss();
    }
}
