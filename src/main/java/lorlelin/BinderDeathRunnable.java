package lorlelin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class BinderDeathRunnable implements Runnable {
    public final MediaBrowserServiceCompat.ServiceBinderImpl service;
    public final MediaBrowserServiceCompat.ServiceCallbacks callbacks;
    public final String clientPackage;
    public final int pid;
    public final int uid;
    public final Bundle rootHints;

    public BinderDeathRunnable(MediaBrowserServiceCompat.ServiceBinderImpl service, MediaBrowserServiceCompat.ServiceCallbacks callbacks,
                        String clientPackage, int uid, int pid, Bundle rootHints) {
        this.service = service;
        this.callbacks = callbacks;
        this.clientPackage = clientPackage;
        this.uid = uid;
        this.pid = pid;
        this.rootHints = rootHints;
    }

    @Override
    public void run() {
        final IBinder b = this.callbacks.asBinder();
        // Drop the old connection record for this binder.
        this.service.this$0.mConnections.remove(b);
        final MediaBrowserServiceCompat.ConnectionRecord newConnection
                = this.service.this$0.new ConnectionRecord(this.clientPackage, this.uid, this.pid, this.rootHints, this.callbacks);
        this.service.this$0.mConnections.put(b, newConnection);

        // Register for new binder again
        try {
            b.linkToDeath(newConnection, 0);
        } catch (RemoteException ex) {
            Log.w("MBServiceCompat", "IBinder is already dead.");
        }
    }
}
