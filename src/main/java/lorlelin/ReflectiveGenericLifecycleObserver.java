/*
 * Each event reaches the one shared LifecycleMethodCache.instance together with its source and the
 * wrapped object, so all wrappers use that single cache.
 */
package lorlelin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Calls the {@code @OnLifecycleEvent} methods of an observer through reflection (lifecycle keeps
 * its own one package-private).
 */
public class ReflectiveGenericLifecycleObserver implements LifecycleEventObserver {
    public final Object wrapped;

    public ReflectiveGenericLifecycleObserver(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleMethodCache.instance.invokeCallbacks(source, event, wrapped);
    }
}
