/*
 * A thin pass-through to RxJavaPlugins; the handler replaces any earlier one for the whole
 * process.
 */
package lorlelin;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Installs the handler for errors that RxJava can't deliver to a subscriber.
 */
public class RxErrorHooks {
    public static void setErrorHandler(Consumer<Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
