/*
 * A JUnit rule that tests hold as their Rule field; tests that wait on network work also call
 * await directly.
 */
package lorlelin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Robolectric runs every test class in one sandbox, so the app's statics outlive a test. Before a
 * test: preferences of this test's app. After it: the loading dialog closed, the activities it left
 * destroyed (their pages leave the event bus and drop their observers), the main looper run (else
 * the bus's main-thread poster waits for ever on a message that the looper reset drops), and the
 * stand-in server stopped. await runs the main looper while a test waits for the app's network work.
 */
public class FreshState extends ExternalResource {
    @Override
    protected void before() {
        // Dropping the singleton makes the next getInstance build a new AppPreferences for this
        // test's application.
        AppPreferences.instance = null;
    }

    @Override
    protected void after() {
        LoadingUtil.dismiss();
        // Every lifecycle stage is walked, so activities left paused, stopped or only created are
        // closed as well as resumed ones.
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // The controller that built it: close() pauses, stops and destroys it as its state needs.
                ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller")).close();
            }
        }
        // Comes after the closes so that the work they post to the main looper runs now.
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.stop();
    }

    /** Runs the main looper until done holds, for five seconds at most; then asserts it. */
    public static void await(BooleanSupplier done) {
        // 500 rounds of a 10 ms sleep make up the five seconds; the looper is idled after each
        // sleep so that main-thread callbacks posted by background work can run and change the
        // condition.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check makes a timeout fail the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
