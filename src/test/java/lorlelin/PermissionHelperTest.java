/*
 * Drives PermissionHelper against a Robolectric FragmentActivity: two ungranted permissions must
 * go out as one system request, and onGranted must run only after the result reports them granted.
 * A second test pins SDK_INT to check how PermissionGroups maps call-log and phone permissions.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void deniedPermissionsAreAskedForAndGrantedOnesReachOnGranted() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // An array so the lambda can store the list; it stays null until onGranted runs.
        List<String>[] granted = new List[1];

        PermissionHelper.with(activity).runtime().permission(READ, WRITE)
                .onGranted(permissions -> granted[0] = permissions).start();
        // Runs main-thread work posted by start, so the request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(READ, WRITE), List.of(asked.requestedPermissions));
        // Nothing is granted yet, so onGranted must not have run.
        assertNull(granted[0]);

        // Both the shadow application's grant state and the result array report granted.
        shadowOf(activity.getApplication()).grantPermissions(READ, WRITE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(READ, WRITE), granted[0]);
    }

    @Test
    public void callLogPermissionsFormTheirOwnGroupFromApi28() {
        // P is API 28; the finally puts SDK_INT back so code after this test does not run at API
        // 28. The expected list follows the argument order.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals(List.of(PermissionGroups.CALL_LOG_GROUP, PermissionGroups.PHONE_GROUP),
                    PermissionGroups.toGroupNames(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }
}
