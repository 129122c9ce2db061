package lorlelin;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Captures the arguments of an add-subscription call so it can run later as a task.
 */
public class AddSubscriptionTask implements Runnable {
    public final MediaBrowserServiceCompat.j service;
    public final MediaBrowserServiceCompat.k callbacks;

    public final String  callbackId;
    public final IBinder token;
    public final Bundle  options;

    public AddSubscriptionTask(MediaBrowserServiceCompat.j service, MediaBrowserServiceCompat.k callbacks, String callbackId, IBinder token, Bundle options) {
        this.service = service;
        this.callbacks = callbacks;
        this.callbackId = callbackId;
        this.token = token;
        this.options = options;
    }

    @Override
    public void run() {
        IBinder callback = this.callbacks.asBinder();
        // Connection is looked up by the callbacks' binder; an unknown binder is logged and the
        // subscription is dropped.
        MediaBrowserServiceCompat.b connection = this.service.this$0.n.get(callback);
        if (connection == null) {
            Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + this.callbackId);
            return;
        }
        this.service.this$0.a(this.callbackId, connection, this.token, this.options);
    }
}
