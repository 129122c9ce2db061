package lorlelin;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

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
            LifecycleOwner source,
            Lifecycle.Event event,
            boolean callMethods, MethodCallsLogger logger);
}
