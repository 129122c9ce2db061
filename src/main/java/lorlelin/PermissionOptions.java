/*
 * Setters return the builder for chaining, and start ends the chain; the second permission
 * overload takes several arrays at once, and Action receives a list of permissions.
 */
package lorlelin;

import java.util.List;

/**
 * A runtime permission request being set up: the permissions to ask for, what to do once they are
 * granted, and start().
 */
public interface PermissionOptions {
    PermissionOptions permission(String... permissions);

    PermissionOptions permission(String[]... permissions);

    PermissionOptions onGranted(Action granted);

    void start();

    interface Action {
        void onAction(List<String> permissions);
    }
}
