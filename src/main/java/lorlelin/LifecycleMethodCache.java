/*
 * Caches the annotated methods per class and reflectively calls the ones matching an event.
 * invokeCallbacks asks callbacksOf for the list; on first use callbacksOf walks the superclass
 * chain, and collect adds each annotated method, its interfaces included, after making it
 * accessible. All callers share one map through the static instance, and only callbacksOf touches
 * it, under the object's lock.
 */
package lorlelin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the methods a class marks with {@link OnLifecycleEvent}, once per class, and calls them
 * (lifecycle keeps its own ClassesInfoCache package-private).
 */
@SuppressWarnings("deprecation")
public class LifecycleMethodCache {
    public static final LifecycleMethodCache instance = new LifecycleMethodCache();

    /**
     * Keyed by the target's runtime class; each list is built once and is not changed after it is
     * stored.
     */
    private final Map<Class<?>, List<Method>> callbacks = new HashMap<>();

    /** Whether the class itself, not counting its supertypes, declares a lifecycle method. */
    public boolean hasLifecycleMethods(Class<?> klass) {
        // getDeclaredMethods sees private methods too, but not inherited ones.
        for (Method method : klass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(OnLifecycleEvent.class)) {
                return true;
            }
        }
        return false;
    }

    /** Calls the target's methods for the event and for ON_ANY, with as many of source, event as they take. */
    public void invokeCallbacks(LifecycleOwner source, Lifecycle.Event event, Object target) {
        for (Method method : callbacksOf(target.getClass())) {
            Lifecycle.Event marked = method.getAnnotation(OnLifecycleEvent.class).value();
            // ON_ANY methods run for every event: an ON_START event calls both the ON_START and
            // the ON_ANY methods.
            if (marked != event && marked != Lifecycle.Event.ON_ANY) {
                continue;
            }
            try {
                Object[] args = {source, event};
                // copyOf trims the arguments to the method's arity: no parameters get none, one
                // gets the source, two get the source and the event.
                method.invoke(target, Arrays.copyOf(args, method.getParameterCount()));
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private synchronized List<Method> callbacksOf(Class<?> klass) {
        List<Method> list = callbacks.get(klass);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> type = klass; type != null; type = type.getSuperclass()) {
                collect(type, list);
            }
            callbacks.put(klass, list);
        }
        return list;
    }

    // A method overridden lower in the hierarchy is taken once, from the class that overrides it.
    private static void collect(Class<?> type, List<Method> list) {
        outer:
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(OnLifecycleEvent.class)) {
                continue;
            }
            for (Method known : list) {
                if (known.getName().equals(method.getName())
                        && Arrays.equals(known.getParameterTypes(), method.getParameterTypes())) {
                    continue outer;
                }
            }
            method.setAccessible(true);
            list.add(method);
        }
        for (Class<?> intrface : type.getInterfaces()) {
            collect(intrface, list);
        }
    }
}
