/*
 * Starts MainActivity against StandInServer and checks what the activity builds from the server's
 * answers: the bottom tabs and pages, the update dialog, and exiting with a second back press.
 * Each test gets a fresh server in setUp but calls start itself, so a test can set an answer with
 * server.answer before the activity sends its startup requests. jump posts a TabJumpEvent and
 * idles the looper before any assertion runs.
 */
package com.platform.tuhuahua.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.platform.tuhuahua.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import lorlelin.FreshState;
import lorlelin.MineFragment;
import lorlelin.TabJumpEvent;
import lorlelin.WebViewFragment;
import standin.StandInServer;

/** The main screen: the server's tabs, tab jumps, the update prompt and back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final FreshState fresh = new FreshState();
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    private void start() {
        // Creates, starts and resumes the activity; its startup requests go to the server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void serverTabsGoBetweenHomeAndMineAndTabJumpsSelectHomeOrTheLastTab() {
        start();
        // The tabs come from a server answer, so the test waits until there are three: home, the
        // mall tab at index 1, and mine at index 2.
        FreshState.await(() -> activity.bottomTab.getTabCount() == 3);
        assertEquals("商城", ((TextView) ((ViewGroup) activity.bottomTab.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals(3, activity.pagerAdapter.getItemCount());
        // The mall page's URL is the server's base URL plus h5/mall.html.
        assertEquals(server.baseUrl + "h5/mall.html", ((WebViewFragment) activity.pagerAdapter.getFragment(1)).getUrl());
        MineFragment mine = (MineFragment) activity.pagerAdapter.getFragment(2);

        // The tab value "me" moves the pager to the last page, index 2, and the bar selects that
        // tab too.
        jump("me");
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.bottomTab.getChildAt(2).isSelected());
        // MineFragment hosts a WebViewFragment in fl_mine, which loads the mine_page_url string.
        WebViewFragment userPage = (WebViewFragment) mine.getChildFragmentManager().findFragmentById(R.id.fl_mine);
        assertEquals(activity.getString(R.string.mine_page_url), userPage.getUrl());
        // The tab value "0" goes back to the home page and selects its tab.
        jump("0");
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.bottomTab.getChildAt(0).isSelected());
    }

    @Test
    public void updateAnswerShowsTheUpdateDialog() {
        // Set before start, because the version check is made while the activity starts up.
        server.answer("appVersion", "{\"code\": \"0000\", \"data\": {\"updateFlag\": true, \"appVersion\": \"2.0\","
                + " \"updateDesc\": \"新版本\", \"updateUrl\": \"{base}h5/download.html\"}}");
        start();
        FreshState.await(() -> {
            // Searches every shown dialog for one that is still showing the version text 2.0,
            // since other dialogs may also appear at startup.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView version = dialog.isShowing() ? dialog.findViewById(R.id.tv_update_version) : null;
                if (version != null && "2.0".equals(version.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinThreeSecondsExits() {
        start();
        // The first back press is consumed and only shows the tip_close_app toast; the activity
        // does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(activity.getString(R.string.tip_close_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException, so the test JVM survives.
        // checkPermission is overridden to allow everything else, including restoring the previous
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second press soon after the first finishes the activity, kills the process and
            // calls System.exit; the catch observes all three, and returning normally fails the
            // test.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(activity.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // Restored in finally, so later tests run with the previous security manager.
            System.setSecurityManager(before);
        }
    }

    private static void jump(String tab) {
        TabJumpEvent event = new TabJumpEvent();
        event.setTab(tab);
        EventBus.getDefault().post(event);
        // Idles the main looper so that any work the event schedules there has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
