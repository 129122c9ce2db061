/*
 * A single shared instance turns each BridgeRequest into one system permission request. It
 * registers a fresh result launcher under a unique key on the requesting activity's registry and
 * launches it with the request's permissions. When the result arrives, it unregisters that
 * launcher and signals the Messenger with the same context; the result map itself is not passed
 * on.
 */
package lorlelin;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.platform.clib.permission.bridge.Messenger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the system's permission dialog through the requesting activity's result registry, then
 * tells the waiting request through the Messenger.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Keeps every registry key distinct, for example permission_bridge_0, then
     * permission_bridge_1, even when requests are added from several threads.
     */
    private final AtomicInteger nextKey = new AtomicInteger();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void add(BridgeRequest request) {
        Context context = request.source.getContext();
        if (!(context instanceof ComponentActivity)) {
            // Only an activity can show the dialog; the request is answered as it stands.
            Messenger.send(context);
            return;
        }
        // The one-element array lets the callback reach the launcher, which register only returns
        // after the callback has been built.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> permissionLauncher = ((ComponentActivity) context).getActivityResultRegistry()
                .register("permission_bridge_" + nextKey.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            // Unregistering at once keeps one registry entry from staying behind
                            // for each request.
                            launcher[0].unregister();
                            Messenger.send(context);
                        });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(request.permissions.toArray(new String[0]));
    }
}
