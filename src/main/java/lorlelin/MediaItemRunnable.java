package lorlelin;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class MediaItemRunnable implements Runnable {
    public final MediaBrowserServiceCompat.j service;

    public final MediaBrowserServiceCompat.k callbacks;

    public final String mediaId;
    public final ResultReceiver resultReceiver;

    public MediaItemRunnable(MediaBrowserServiceCompat.j service, MediaBrowserServiceCompat.k callbacks, String mediaId, ResultReceiver receiver) {
        this.service = service;
        this.callbacks = callbacks;
        this.mediaId = mediaId;
        this.resultReceiver = receiver;
    }

    @Override
    public void run() {
        // The registration is found by the callbacks' binder. If none is registered, a warning is
        // logged, nothing is sent to resultReceiver, and no result follows.
        IBinder b = callbacks.asBinder();
        MediaBrowserServiceCompat.b peer = service.this$0.n.get(b);
        if (peer == null) {
            Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + mediaId);
            return;
        }
        service.this$0.a(mediaId, peer, resultReceiver);
    }
}
