/*
 * A Runnable that reports an item lookup failure by calling onError on a
 * MediaBrowserCompat.ItemCallback with the stored item id, so the report can be queued as a task.
 */
package lorlelin;

import android.support.v4.media.MediaBrowserCompat;

public class DeliverItemTask implements Runnable {
    public final MediaBrowserImpl browser;
    public final MediaBrowserCompat.ItemCallback callback;
    public final String id;

    public DeliverItemTask(MediaBrowserImpl browser, MediaBrowserCompat.ItemCallback callback, String id) {
        this.browser = browser;
        this.callback = callback;
        this.id = id;
    }


    @Override
    public void run() {
        callback.onError(id);
    }

}
