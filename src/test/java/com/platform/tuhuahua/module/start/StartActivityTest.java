/*
 * Drives StartActivity under Robolectric to check the splash on a first run, after a refusal, on a
 * later run and for a logged-in user. Each test builds the activity through start(), which also
 * drains the main looper, so any popup is already on screen when the test reads it. The FreshState
 * rule resets the preferences singleton before each test and closes activities and stops the
 * server after it, so agreement and login from one test never reach the next. Delays are measured
 * in looper time with idleFor, never by sleeping.
 */
package com.platform.tuhuahua.module.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.module.common.NewWebViewActivity;
import com.platform.tuhuahua.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lorlelin.AppPreferences;
import lorlelin.FreshState;
import lorlelin.LoginManager;
import standin.StandInServer;

/** The splash: the protocol popup on first run, then the main screen or the login-after page. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * JUnit runs this rule's before() and after() around every test because the field is public
     * and carries Rule; before() gives each test a new AppPreferences singleton with no stored
     * agreement.
     */
    @Rule
    public final FreshState fresh = new FreshState();
    private StartActivity activity;

    /**
     * Returns the newest dialog after setup, or null when none was shown;
     * secondRunShowsNoPopupAndOpensMain depends on that null.
     */
    private Dialog start() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunShowsTheProtocolPopupAndAgreeingStoresItAndOpensMainNoSoonerThanOneSecond() {
        Dialog popup = start();
        assertTrue(popup.isShowing());
        // Pressing agree before ticking box_one keeps the popup open and stores nothing.
        popup.findViewById(R.id.btn_right).performClick();
        assertTrue(popup.isShowing());
        assertFalse(AppPreferences.getInstance().isPrivacyAgreed());

        popup.findViewById(R.id.box_one).performClick();
        popup.findViewById(R.id.btn_right).performClick();
        assertFalse(popup.isShowing());
        assertTrue(AppPreferences.getInstance().isPrivacyAgreed());
        // This call and the one below split the delay: nothing has started at 900 ms and
        // MainActivity has started by 1000 ms, which pins the hand-off to between the two in
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingFinishesWithoutStoringTheAgreement() {
        start().findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.getInstance().isPrivacyAgreed());
        // Two seconds later there is still no started activity, so refusing never leads on to the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondRunShowsNoPopupAndOpensMain() {
        AppPreferences.getInstance().setPrivacyAgreed(true);
        assertNull(start());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserWhoseLoginAfterPageIsMemberLandsOnThatWebPage() throws Exception {
        StandInServer server = StandInServer.start();
        AppPreferences.getInstance().setPrivacyAgreed(true);
        LoginManager.login(server.issueToken("13800000000"));
        start();
        // The login-after page arrives by a network call, so the test polls with await; peek
        // leaves the intent in place for getNextStartedActivity below.
        FreshState.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl + "h5/member.html", next.getStringExtra("url"));
        assertTrue(next.getBooleanExtra("SHOW_RIGHT", false));
        assertTrue(activity.isFinishing());
    }
}
