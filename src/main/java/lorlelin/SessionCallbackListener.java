/*
 * Callbacks for a browsing session: unsubscription by browser id, children loaded for a media id
 * with a lifecycle owner and result, an error message, and changed extras.
 */
package lorlelin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface SessionCallbackListener {
    void onUnsubscribed(@NonNull String browserId);

    void onChildrenLoaded(@NonNull String mediaId,
                          @NonNull LifecycleOwner listener,
                          @NonNull ChildrenResult result);

    void onError(@NonNull String errorMsg);

    void onExtrasChanged(@NonNull String browserId,
                         @NonNull Bundle extras);
}
