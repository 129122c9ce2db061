/*
 * Null-aware text checks over TextUtils: isEqual is true for two nulls, and isEmpty counts null
 * and zero-length text as empty.
 */
package lorlelin;

import android.text.TextUtils;

/**
 * Compares the server's result codes and other short texts.
 */
public class ResultCodeUtil {

    public static boolean isEqual(String expected, String code) {
        return TextUtils.equals(expected, code);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
