/*
 * Resolves a colour resource id to a packed ARGB int through ContextCompat, which uses the
 * context's theme where the platform supports it.
 */
package lorlelin;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A colour resource's colour.
 */
public class ColorLookup {

    public static int resolve(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
