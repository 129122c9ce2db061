/*
 * A single method that gives the context a clicked link's page is started from.
 */
package lorlelin;

import android.content.Context;

/**
 * What an agreement link is clicked in: it gives the context that opens the page.
 */
public interface ClickHost {
    Context getHostContext();
}
