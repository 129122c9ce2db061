/*
 * Reads the app's identity from the system: the version name from the package manager's record of
 * this package, the package name from the given context, and the ANDROID_ID from the secure
 * settings through MyApplication.instance's content resolver. getDeviceId therefore takes no
 * context, but MyApplication.instance must be set before it is called.
 */
package lorlelin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.platform.tuhuahua.app.MyApplication;

/**
 * The app's version, package and device id, as AppInfoBean reports them.
 */
public class AppInfoUtils {
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details, and only versionName is read. A lookup
            // that throws NameNotFoundException gives "" instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The ANDROID_ID, or "" where the device gives none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
