/*
 * Click listener that forwards every click, from whatever view, to the PicDialog's handleClick.
 */
package lorlelin;

import android.view.View;

import com.platform.tuhuahua.widget.PicDialog;

public class PicDialogClickListener implements View.OnClickListener {
    public final PicDialog dialog;

    public PicDialogClickListener(PicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.handleClick();
    }
}
