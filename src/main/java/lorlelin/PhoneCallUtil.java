/*
 * Builds an ACTION_DIAL intent from the URL as given and, from a non-activity context, adds
 * FLAG_ACTIVITY_NEW_TASK, which starting an activity outside an activity requires.
 */
package lorlelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a tel: URL to the dialer, which shows the number for the user to call.
 */
public class PhoneCallUtil {
    public static void callPhone(Context context, String telUrl) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
