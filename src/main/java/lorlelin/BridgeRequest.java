/*
 * The source is fixed in the constructor. The type and permission list are set later through the
 * setters, and stay 0 and null until then.
 */
package lorlelin;

import java.util.List;

/**
 * A request for the system's permission dialog, run by RequestManager.
 */
public class BridgeRequest {
    public final PermissionSource source;
    public int type;
    public List<String> permissions;

    public BridgeRequest(PermissionSource source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
