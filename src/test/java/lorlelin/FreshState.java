package lorlelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Robolectric runs every test class in one sandbox, so the app's statics outlive a test. Before a
 * test: preferences of this test's app. After it: the loading dialog closed, the activities it left
 * destroyed (their pages leave the event bus and drop their observers), the main looper run (else
 * the bus's main-thread poster waits for ever on a message that the looper reset drops), and the
 * stand-in server stopped.
 */
public class FreshState extends ExternalResource {
    @Override
    protected void before() {
        AppPreferences.instance = null;
    }

    @Override
    protected void after() {
        LoadingUtil.dismiss();
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // The controller that built it: close() pauses, stops and destroys it as its state needs.
                ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller")).close();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.stop();
    }
}
