/*
 * Observes a source and writes the mapper's result for each change into a mediator LiveData.
 * Because it uses setValue, changes must arrive on the main thread.
 */
package lorlelin;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class MappingConsumer implements Observer {
    public final MediatorLiveData target;
    public final Function mapper;

    public MappingConsumer(MediatorLiveData target, Function mapper) {
        this.target = target;
        this.mapper = mapper;
    }

    @Override
    public void onChanged(@Nullable Object t) {
        this.target.setValue(this.mapper.apply(t));
    }
}
