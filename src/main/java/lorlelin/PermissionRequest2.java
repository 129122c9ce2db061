/*
 * Runs one runtime permission request. The caller names the permissions, start() finds which are
 * still denied, shows a rationale for those that need one or sends a bridge request for them, and
 * finishes through onCallback. The messenger is registered in the constructor and unregistered in
 * onCallback, which then posts a result task on the main executor. The static getters expose the
 * source, handler and permissions outside the instance.
 */
package lorlelin;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.platform.clib.permission.bridge.Messenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest2 extends BasePermissionRequest implements RuntimePermissionRequest, Messenger.Callback {

    /**
     * start() passes this checker to find the permissions that are still denied.
     */
    public static final PermissionChecker rationaleHandler = new PrimaryPermissionChecker();
    public static final PermissionChecker settingHandler = new SecondaryPermissionChecker();

    public PermissionSource source;
    public List<String> permissions;
    public List<String> rationalePermissions;
    public final Handler mainHandler;
    public final Messenger messenger;

    public PermissionRequest2(PermissionSource source) {
        super(source);
        this.source = source;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.messenger = new Messenger(source.getContext(), this);
        this.messenger.register();
    }

    public static PermissionSource getSource(PermissionRequest2 request) {
        return request.source;
    }

    public static PermissionChecker getRationaleHandler() {
        return rationaleHandler;
    }

    public static Handler getMainHandler(PermissionRequest2 request) {
        return request.mainHandler;
    }

    public static List getPermissions(PermissionRequest2 request) {
        return request.permissions;
    }

    @Override
    public PermissionOptions permission(String... permissions) {
        // Each call replaces the list instead of adding to it.
        this.permissions = new ArrayList();
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public PermissionOptions permission(@NonNull String[]... permissions) {
        this.permissions = new ArrayList();
        for (String[] permissionArray : permissions) {
            this.permissions.addAll(Arrays.asList(permissionArray));
        }
        return this;
    }

    @Override
    public void onCallback() {
        this.messenger.unregister();
        MainExecutor.getInstance().post(new PermissionResultTask(this));
    }

    @Override
    public void start() {
        this.permissions = BasePermissionRequest.preparePermissions(this.permissions);
        this.rationalePermissions = BasePermissionRequest.getDeniedPermissions(rationaleHandler, this.source, this.permissions);
        // If nothing is denied, there is nothing to ask and the request ends at once. If some are
        // denied but none needs a rationale, they are requested directly.
        if (this.rationalePermissions.size() > 0) {
            List<String> rationale = BasePermissionRequest.getRationalePermissions(this.source, this.rationalePermissions);
            if (rationale.size() > 0) {
                showRationale(rationale, this);
            } else {
                execute();
            }
        } else {
            onCallback();
        }
    }

    @Override
    public void cancel() {
        // Cancelling ends the same way as a finished request: the messenger is unregistered and
        // the result task is posted.
        onCallback();
    }

    @Override
    public void execute() {
        BridgeRequest request = new BridgeRequest(this.source);
        request.setType(2);
        // Only the denied permissions found by start() are sent, so start() must run before this.
        request.setPermissions(this.rationalePermissions);
        RequestManager.getInstance().add(request);
    }
}
