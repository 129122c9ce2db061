/*
 * Wraps a Dialog that is set up in builder order: setContentView stores the view, and create
 * builds and styles the dialog. show and dismiss may run only after create, since dialog stays
 * null until then.
 */
package lorlelin;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A popup holding a given view at the bottom of the window, in a dialog window over the activity
 * (as the XPopup stand-in's popups are): new CommonPopup(context).setContentView(view).create(),
 * then show() and dismiss().
 */
public class CommonPopup {
    public final Context context;
    public View contentView;
    public Dialog dialog;

    public CommonPopup(Context context) {
        this.context = context;
    }

    public CommonPopup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public CommonPopup create() {
        dialog = new Dialog(context);
        // This must come before the dialog's setContentView, because window features cannot be
        // requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window takes the full screen width and the height its content view needs.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
