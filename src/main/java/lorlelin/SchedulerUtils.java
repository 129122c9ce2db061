/*
 * Only the subscription moves to the io scheduler; results stay on that thread unless the caller
 * adds observeOn.
 */
package lorlelin;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread.
 */
public class SchedulerUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
