/*
 * Checks LiveDataTransforms.map and switchMap on MutableLiveData observed forever, and that
 * LifecycleObserverFactory.createObserver adapts both a DefaultLifecycleObserver and an observer
 * with @OnLifecycleEvent methods so that onStateChanged reaches them. The Robolectric runner gives
 * setValue the main looper it requires.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LifecyclePiecesTest {

    @Test
    public void liveDataTransformsMapAndSwitchMap() {
        MutableLiveData<Integer> source = new MutableLiveData<>();
        List<Object> mapped = new ArrayList<>();
        // observeForever makes the mapped LiveData active; source has no value yet, so nothing
        // arrives until setValue(3), which gives 3 * 2 = 6.
        LiveDataTransforms.map(source, x -> x * 2).observeForever(mapped::add);
        source.setValue(3);
        assertEquals(List.of(6), mapped);

        MutableLiveData<String> a = new MutableLiveData<>("A");
        MutableLiveData<String> b = new MutableLiveData<>("B");
        MutableLiveData<Boolean> useA = new MutableLiveData<>();
        List<Object> switched = new ArrayList<>();
        // useA starts with no value, so result has no source until useA is set.
        LiveData<String> result = LiveDataTransforms.switchMap(useA, first -> first ? a : b);
        result.observeForever(switched::add);
        // Switching to a delivers its existing value "A" at once.
        useA.setValue(true);
        a.setValue("A2");
        // false detaches a and attaches b, delivering "B"; the later a.setValue("A3") no longer
        // reaches result, so the list ends A, A2, B.
        useA.setValue(false);
        a.setValue("A3");
        assertEquals(List.of("A", "A2", "B"), switched);
    }

    @Test
    public void factoryObserversDeliverEvents() {
        List<String> calls = new ArrayList<>();
        // An owner whose getLifecycle returns null; the adapted observers are called directly
        // here, never registered with a lifecycle.
        LifecycleOwner owner = () -> null;
        LifecycleObserverFactory.createObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner o) {
                calls.add("start");
            }
        }).onStateChanged(owner, Lifecycle.Event.ON_START);
        // ON_STOP reaches both stopped and any, which gets the owner and the event.
        LifecycleObserverFactory.createObserver(new Annotated(calls)).onStateChanged(owner, Lifecycle.Event.ON_STOP);
        // Methods of one class come in no fixed order.
        assertEquals(3, calls.size());
        assertEquals(Set.of("start", "stop", "any:ON_STOP"), new HashSet<>(calls));
    }

    @SuppressWarnings("deprecation")
    static class Annotated implements LifecycleObserver {
        final List<String> calls;

        Annotated(List<String> calls) {
            this.calls = calls;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void stopped() {
            calls.add("stop");
        }

        /**
         * The two-argument form with an event parameter is allowed only for ON_ANY.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void any(LifecycleOwner owner, Lifecycle.Event event) {
            calls.add("any:" + event);
        }
    }
}
