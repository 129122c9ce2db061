/*
 * The caller registers a granted action through onGranted, which returns this for chaining. The
 * static helpers turn a possibly null list into a usable one, then split it into the permissions
 * the checker finds missing and those the source flags for a rationale. deliver fires the action
 * with the full list once the denied list is empty.
 */
package lorlelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts every runtime permission request shares: the granted action, the rationale step and
 * the sorting of permissions into denied and rationale lists.
 */
public abstract class BasePermissionRequest implements PermissionOptions {
    public Action granted;

    public BasePermissionRequest(PermissionSource source) {
    }

    @Override
    public PermissionOptions onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    /**
     * No rationale is shown: the request goes on to the system at once.
     */
    public void showRationale(List<String> permissions, RuntimePermissionRequest executor) {
        executor.execute();
    }

    /**
     * The granted action gets every requested permission, and only when none is denied.
     */
    public void deliver(List<String> permissions, List<String> denied) {
        // When no action was set, nothing happens and no error is raised.
        if (denied.isEmpty() && granted != null) {
            granted.onAction(permissions);
        }
    }

    public static List<String> preparePermissions(List<String> permissions) {
        // A null list becomes a new empty list, so the loops below need no null check. A non-null
        // list is returned as it is, not copied.
        return permissions == null ? new ArrayList<>() : permissions;
    }

    public static List<String> getDeniedPermissions(PermissionChecker checker, PermissionSource source,
                                                    List<String> permissions) {
        List<String> denied = new ArrayList<>();
        // The result keeps the input's order and duplicates. With [CAMERA, STORAGE] and only
        // CAMERA granted, the result is [STORAGE].
        for (String permission : permissions) {
            if (!checker.hasPermission(source.getContext(), permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static List<String> getRationalePermissions(PermissionSource source, List<String> permissions) {
        List<String> rationale = new ArrayList<>();
        for (String permission : permissions) {
            // Nothing here checks whether a permission is granted, so the result depends only on
            // the source and on which list is passed in.
            if (source.isShowRationalePermission(permission)) {
                rationale.add(permission);
            }
        }
        return rationale;
    }
}
