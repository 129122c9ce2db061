/*
 * Tests three library-facing pieces: a Gson factory that applies one TypeAdapter across a type
 * hierarchy, a SimpleSubscriberInfo index handed to EventBus, and an EventDispatcher that forwards
 * TaskProgress.Listener callbacks through an EventQueue. Each test builds its piece, drives it
 * with a few calls and checks what comes out. The dispatcher test waits on a latch and guards its
 * list, so it does not assume delivery on the calling thread.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LibraryAdaptersTest {

    // Reads every number as an Integer, whatever Number type was asked for.
    static final TypeAdapter<Number> INTS = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws java.io.IOException {
            // JsonWriter.value(Number) writes the number's own text, so a Long 4 is written as 4.
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws java.io.IOException {
            return in.nextInt();
        }
    };

    @Test
    public void typeHierarchyAdapterRejectsValuesOfAnotherType() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(Number.class, INTS)).create();
        assertEquals(Integer.valueOf(3), gson.fromJson("3", Integer.class));
        // Writing has no type check: the Long goes through out.value and comes out as "4".
        assertEquals("4", gson.toJson(4L));
        try {
            // Long is also a Number, so the factory serves it, but the adapter still reads an
            // Integer; the factory must reject that value with a JsonSyntaxException naming
            // java.lang.Long.
            gson.fromJson("3", Long.class);
            fail("an Integer is not a Long");
        } catch (JsonSyntaxException expected) {
            assertTrue(expected.getMessage().contains("Expected a java.lang.Long"));
        }
    }

    public static class Subscriber {
        final List<String> received = new ArrayList<>();

        public void onEvent(String event) {
            received.add(event);
        }
    }

    @Test
    public void subscriberInfoIndexesTheSubscriberForEventBus() {
        // The last argument true marks onEvent sticky, which is why the event posted before
        // register still arrives.
        SimpleSubscriberInfo info = new SimpleSubscriberInfo(Subscriber.class, false, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", String.class, ThreadMode.POSTING, 0, true)});
        // The index answers only for Subscriber and gives null for every other class.
        EventBus bus = EventBus.builder().addIndex(type -> type == Subscriber.class ? info : null).build();
        bus.postSticky("early");
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);
        bus.post("late");
        // The sticky "early" is delivered during register, before "late" is posted, which fixes
        // the order.
        assertEquals(List.of("early", "late"), subscriber.received);
    }

    @Test
    public void eventDispatcherDeliversEveryEvent() throws InterruptedException {
        // One count per listener callback; each of the four dispatcher calls below counts down
        // once.
        CountDownLatch latch = new CountDownLatch(4);
        List<String> events = new ArrayList<>();
        TaskResult.Data payload = new TaskResult.Data();
        EventDispatcher dispatcher = new EventDispatcher(new EventQueue(), new TaskProgress.Listener() {
            void seen(String event) {
                synchronized (events) {
                    events.add(event);
                }
                latch.countDown();
            }
            public void onStateChanged(int state) { seen("state " + state); }
            public void onProgress(int p, int i, int t, int r, int s) { seen("progress " + p + "/" + s); }
            public void onRangeChanged(int start, int end) { seen("range " + start + "-" + end); }
            // Compares by identity, so the dispatcher must hand over the same Data object it was
            // given.
            public void onResult(TaskResult.Data data) { seen(data == payload ? "result" : "other"); }
        });
        dispatcher.onRangeChanged(2, 3);
        dispatcher.onResult(payload);
        dispatcher.onStateChanged(1);
        dispatcher.onProgress(50, 1, 2, 0, 4);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        synchronized (events) {
            // containsAll rather than equality, because the order of delivery is not checked.
            assertTrue(events.containsAll(List.of("range 2-3", "result", "state 1", "progress 50/4")));
        }
    }
}
