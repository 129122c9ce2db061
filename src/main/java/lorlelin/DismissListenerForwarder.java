package lorlelin;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DismissListenerForwarder implements DialogInterface.OnDismissListener {

    public final DismissTarget target;

    public DismissListenerForwarder(DismissTarget target) {
        this.target = target;
    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public void onDismiss(@Nullable DialogInterface dialog) {
        // The dialog argument is ignored. The target's own dialog is forwarded, and only when it
        // is non-null.
        if (DismissTarget.dialogOf(target) != null) {
            target.onDismiss(DismissTarget.dialogOf(target));
        }
    }
}
