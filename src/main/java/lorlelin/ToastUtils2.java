/*
 * Both overloads end in one short Toast; the resource form turns the id into text first and then
 * calls the text form.
 */
package lorlelin;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast, from a string or a string resource.
 */
public class ToastUtils2 {
    public static void show(Context context, CharSequence text) {
        // The application context is used, so the toast holds no reference to an activity passed
        // in.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
