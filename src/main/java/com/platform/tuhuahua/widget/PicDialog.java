/*
 * Shows an image resource as the dialog's whole content. The click listener is given the dialog,
 * and handleClick dismisses it.
 */
package com.platform.tuhuahua.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import lorlelin.PicDialogClickListener;

/**
 * A dialog that shows one picture; a click on the picture closes it.
 */
public class PicDialog extends Dialog {

    public PicDialog(Context context, int pictureRes) {
        super(context);
        ImageView picture = new ImageView(context);
        picture.setImageResource(pictureRes);
        picture.setOnClickListener(new PicDialogClickListener(this));
        setContentView(picture);
    }

    public void handleClick() {
        // Dismissing is the only action; nothing else learns about the click.
        dismiss();
    }
}
