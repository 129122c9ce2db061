/*
 * Looks up this app's own ApplicationInfo with GET_META_DATA, without which metaData stays null,
 * and reads the CHANNEL string from it.
 */
package lorlelin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The promotion channel, read from the manifest's CHANNEL meta-data; "" when it is absent.
 */
public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null for a value that is not a string, so a CHANNEL written
            // as a number also reads as "".
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
