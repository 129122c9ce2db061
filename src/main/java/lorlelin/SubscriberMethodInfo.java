/*
 * An immutable record describing one EventBus subscriber method: its name, event type, thread
 * mode, priority and sticky flag. The shorter constructors chain to the full one and fill in
 * defaults.
 */
package lorlelin;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {

    public final Class<?> eventType;

    public final ThreadMode threadMode;

    public final int priority;

    public final boolean sticky;

    public final String methodName;

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Defaults to priority 0 and non-sticky delivery.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }

    /**
     * Also defaults the thread mode to POSTING, which delivers the event on the thread that posted
     * it.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }
}
