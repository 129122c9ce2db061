/*
 * Supplies EventBus with one subscriber class's methods from prebuilt SubscriberMethodInfo
 * records. The superclass gets null as the parent info, together with the given flag for checking
 * superclasses.
 */
package lorlelin;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;

/**
 * Builds its specs from a fixed array of method infos.
 */
public class SimpleSubscriberInfo extends AbstractSubscriberInfo {

    /**
     * Each entry becomes one SubscriberMethod carrying its name, event type, thread mode, priority
     * and sticky flag.
     */
    public final SubscriberMethodInfo[] specs;

    public SimpleSubscriberInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] specs) {
        super(subscriberClass, null, shouldCheckSuperclass);
        this.specs = specs;
    }

    /**
     * synchronized keeps concurrent callers from interleaving. Each call builds a new array, one
     * spec per method info in the same order. An empty array gives no specs.
     */
    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        final int length = specs.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = specs[i];
            // createSubscriberMethod looks the named method up on the subscriber class, with the
            // event type as its parameter.
            methods[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
