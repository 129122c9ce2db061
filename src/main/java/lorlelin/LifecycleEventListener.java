package lorlelin;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

/**
 * Besides the owner and event, each callback also gets callMethods and the registry.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LifecycleEventListener {
    /**
     * Callback for Lifecycle events.
     * @param source   LifecycleOwner that reports an event.
     * @param event    Reported event.
     */
    void onLifecycleEvent(
            LifecycleOwnerLite source,
            Lifecycle.Event event,
            boolean callMethods, LifecycleRegistryLite logger);
}
