/*
 * Reads the request's permissions, asks BasePermissionRequest which are still denied against the
 * request's source, and posts deliver with both lists to the request's main handler.
 */
package lorlelin;

import java.util.List;

/**
 * Once the system has answered, checks the requested permissions again and hands the result to
 * the request on the main thread.
 */
public class PermissionResultTask implements Runnable {
    public final PermissionRequest2 request;

    public PermissionResultTask(PermissionRequest2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        List<String> permissions = PermissionRequest2.getPermissions(request);
        List<String> denied = BasePermissionRequest.getDeniedPermissions(
                PermissionRequest2.getRationaleHandler(), PermissionRequest2.getSource(request), permissions);
        // run may be called on any thread; only deliver is moved to the handler's thread.
        PermissionRequest2.getMainHandler(request).post(() -> request.deliver(permissions, denied));
    }
}
