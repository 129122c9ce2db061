/*
 * Registered as a single LifecycleEventObserver, it fans each event out to the matching
 * DefaultLifecycleObserver method first and to the optional event observer second. As a result,
 * the full observer always sees an event before the event observer does.
 */
package lorlelin;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Turns lifecycle events into the calls of a DefaultLifecycleObserver, then hands each event to
 * the event observer if there is one (lifecycle keeps its own adapter internal).
 */
public class FullLifecycleObserverAdapter implements LifecycleEventObserver {
    public final DefaultLifecycleObserver fullObserver;
    public final LifecycleEventObserver eventObserver;

    public FullLifecycleObserverAdapter(DefaultLifecycleObserver fullObserver, LifecycleEventObserver eventObserver) {
        this.fullObserver = fullObserver;
        this.eventObserver = eventObserver;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Each Lifecycle.Event maps to one callback. ON_ANY has no callback, so it reaches the
        // default branch, which throws before the event observer runs.
        switch (event) {
            case ON_CREATE:
                fullObserver.onCreate(source);
                break;
            case ON_START:
                fullObserver.onStart(source);
                break;
            case ON_RESUME:
                fullObserver.onResume(source);
                break;
            case ON_PAUSE:
                fullObserver.onPause(source);
                break;
            case ON_STOP:
                fullObserver.onStop(source);
                break;
            case ON_DESTROY:
                fullObserver.onDestroy(source);
                break;
            default:
                throw new IllegalArgumentException("ON_ANY must not be sent by anybody");
        }
        // eventObserver may be null, unlike fullObserver, which every event except ON_ANY
        // dereferences.
        if (eventObserver != null) {
            eventObserver.onStateChanged(source, event);
        }
    }
}
