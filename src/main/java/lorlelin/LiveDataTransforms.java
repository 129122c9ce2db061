/*
 * Builds derived LiveData: each method creates a new MediatorLiveData, registers the source with a
 * consumer built from the given function, and returns the mediator. The source is observed only
 * while the result has active observers.
 */
package lorlelin;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class LiveDataTransforms {

    @MainThread
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> source,
                                         @NonNull Function<X, Y> mapper) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        // The consumer receives the result so that it can set mapped values on it.
        result.addSource(source, new MappingConsumer(result, mapper));
        return result;
    }

    @MainThread
    public static <X, Y> LiveData<Y> switchMap(@NonNull LiveData<X> source,
                                               @NonNull Function<X, LiveData<Y>> func) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new SwitchMapObserver(func, result));
        return result;
    }
}
