/*
 * Adapts a DialogFragment into a DialogInterface.OnDismissListener, so that each dismiss callback
 * reaches the fragment's own onDismiss. The fragment's current dialog is passed along and the
 * callback's dialog argument is ignored.
 */
package lorlelin;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class DismissListenerForwarder implements DialogInterface.OnDismissListener {

    public final DialogFragment target;

    public DismissListenerForwarder(DialogFragment target) {
        this.target = target;
    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public void onDismiss(@Nullable DialogInterface dialog) {
        // When the fragment holds no dialog, nothing is forwarded, so onDismiss never receives
        // null.
        if (target.getDialog() != null) {
            target.onDismiss(target.getDialog());
        }
    }
}
