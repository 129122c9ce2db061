/*
 * Only moves downstream delivery to the main thread; the thread the upstream work runs on is
 * unchanged.
 */
package lorlelin;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers a request's answer on the main thread.
 */
public class MainThreadScheduler {

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
