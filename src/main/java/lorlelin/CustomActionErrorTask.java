/*
 * Defers an error report to a MediaBrowserCompat custom action callback. The constructor stores
 * the action as mediaId and the extras as options, and run passes both to the callback's onError.
 */
package lorlelin;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

/**
 * Holds its arguments so the call runs later, on whatever thread executes this task.
 */
public class CustomActionErrorTask implements Runnable {

    public final MediaBrowserCompat.CustomActionCallback subscriber;
    public final String mediaId;
    public final Bundle options;
    public final MediaBrowserImpl browser;

    public CustomActionErrorTask(MediaBrowserImpl browser, MediaBrowserCompat.CustomActionCallback callback,
                             String action, Bundle extras) {
        this.browser = browser;
        subscriber = callback;
        mediaId = action;
        options = extras;
    }

    @Override
    public void run() {
        // The stored id and options are passed on, with null as the last argument.
        this.subscriber.onError(mediaId, options, null);
    }
}
