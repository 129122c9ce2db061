package lorlelin;

import android.support.v4.media.MediaBrowserCompat;

/**
 * Captures callback and id so the delivery runs later on whatever executes this Runnable.
 */
public class DeliverItemTask implements Runnable {
    public final MediaBrowserCompat.i browser;
    public final MediaBrowserCompat.d callback;
    public final String id;

    public DeliverItemTask(MediaBrowserCompat.i browser, MediaBrowserCompat.d callback, String id) {
        this.browser = browser;
        this.callback = callback;
        this.id = id;
    }


    @Override
    public void run() {
        callback.a(id);
    }

}
