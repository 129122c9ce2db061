/*
 * Holds the request's context for the permission code to read back.
 */
package lorlelin;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * The context a permission request is made from.
 */
public class PermissionSource {
    public final Context context;

    public PermissionSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only an activity can tell whether the system advises explaining the permission first.
     */
    public boolean isShowRationalePermission(String permission) {
        // For any other context, such as the application, the answer is false without asking the
        // system.
        return context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }
}
