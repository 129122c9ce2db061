/*
 * Returns Build.BRAND, the brand name the device's system build reports.
 */
package lorlelin;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class DeviceInfoUtils {
    public static String getBrand() {
        return Build.BRAND;
    }
}
