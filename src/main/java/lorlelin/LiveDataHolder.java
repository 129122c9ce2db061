/*
 * update only forwards to setValue, which LiveData requires on the main thread.
 */
package lorlelin;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's LiveData that its requests update on the main thread.
 */
public class LiveDataHolder<T> extends MutableLiveData<T> {

    public void update(T value) {
        setValue(value);
    }
}
