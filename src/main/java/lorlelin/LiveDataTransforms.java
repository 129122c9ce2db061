package lorlelin;

import androidx.lifecycle.LiveData;

public class LiveDataTransforms {

    @PublicApi
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> source,
                                         @NonNull Mapper<X, Y> mapper) {
        MediatorData<Y> result = new MediatorData<>();
        result.addSource(source, new MappingConsumer(result, mapper));
        return result;
    }

    @PublicApi
    public static <X, Y> LiveData<Y> switchMap(@NonNull LiveData<X> source,
                                               @NonNull Mapper<X, LiveData<Y>> func) {
        MediatorData<Y> result = new MediatorData<>();
        result.addSource(source, new SwitchMapObserver(func, result));
        return result;
    }
}
