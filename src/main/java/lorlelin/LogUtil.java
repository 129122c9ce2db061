/*
 * All three methods log under TAG; String.valueOf turns a null message into the text null before
 * it is passed to Log.
 */
package lorlelin;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public class LogUtil {
    public static final String TAG = "tuhuahua";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
