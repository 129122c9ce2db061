package lorlelin;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

/**
 * Holds its arguments so the call runs later, on whatever thread executes this task.
 */
public class MediaItemLoadTask implements Runnable {

    public final MediaBrowserCompat.c subscriber;
    public final String mediaId;
    public final Bundle options;
    public final MediaBrowserCompat.f browser;

    public MediaItemLoadTask(MediaBrowserCompat.f browser, MediaBrowserCompat.c statement,
                             String id, Bundle bundle) {
        this.browser = browser;
        subscriber = statement;
        mediaId = id;
        options = bundle;
    }

    @Override
    public void run() {
        // The stored id and options are passed on, with null as the last argument.
        this.subscriber.a(mediaId, options, null);
    }
}
