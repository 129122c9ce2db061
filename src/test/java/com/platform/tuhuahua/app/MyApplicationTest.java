/*
 * Checks that the app class is MyApplication and that its foreground flag and
 * ForegroundChangeEvent posts follow one activity's lifecycle.
 */
package com.platform.tuhuahua.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.platform.tuhuahua.base.page.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lorlelin.ForegroundChangeEvent;
import lorlelin.FreshState;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Rule
    public final FreshState fresh = new FreshState();
    /**
     * Collects each event's isForeground value in the order the events are posted.
     */
    private final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onForegroundChange(ForegroundChangeEvent event) {
        events.add(event.isForeground());
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so leaving this instance registered would keep it
        // receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void appStartsAndReportsForegroundChanges() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyApplication app = MyApplication.getInstance();
        // Registered only after startup, so events from launching the app itself aren't recorded.
        EventBus.getDefault().register(this);

        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        assertTrue(app.isForeground());
        controller.pause().stop();
        controller.restart().start().resume();

        // Trace: setup up to resume gives true, pause and stop give false, and restart through
        // resume gives true again.
        assertEquals(List.of(true, false, true), events);
        assertTrue(app.isForeground());
    }
}
