/*
 * A Runnable that keeps one picture toast dialog and dismisses it when run, so posting it with a
 * delay sets how long the toast stays.
 */
package lorlelin;

import com.platform.tuhuahua.dialog.ToastPicDialog;

/**
 * Closes the picture toast when its time is up.
 */
public class ToastPicDelayedTask implements Runnable {

    public final ToastPicDialog dialog;

    public ToastPicDelayedTask(ToastPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
