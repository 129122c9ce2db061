/*
 * Answers PermissionChecker from the app's grant state alone, true only for PERMISSION_GRANTED;
 * SecondaryPermissionChecker runs this check first.
 */
package lorlelin;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Asks the system whether the permission is granted.
 */
public class PrimaryPermissionChecker implements PermissionChecker {
    @Override
    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
