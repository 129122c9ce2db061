/*
 * Each with call wraps the context in a new PermissionSource, and each runtime call starts a fresh
 * PermissionRequest2 on that source, so builders from one helper share only the context.
 */
package lorlelin;

import android.content.Context;

/**
 * Starts a runtime permission request:
 * PermissionHelper.with(context).runtime().permission(...).onGranted(...).start().
 */
public class PermissionHelper {
    public final PermissionSource source;

    public PermissionHelper(Context context) {
        this.source = new PermissionSource(context);
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    public PermissionOptions runtime() {
        return new PermissionRequest2(source);
    }
}
