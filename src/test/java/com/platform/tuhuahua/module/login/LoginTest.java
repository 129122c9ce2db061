/*
 * Runs the phone login page of LoginVerifyActivity against StandInServer, which keeps the SMS code
 * it issues so the test can type it back. setUp starts the server, registers on EventBus and opens
 * the activity with EXTRA_FROM_WEB. sendCode fills in the phone number, taps send, and waits until
 * the countdown runs. The tests cover an accepted code, a rejected code, and LoginManager's
 * logout.
 */
package com.platform.tuhuahua.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.bean.InquiryBean;
import com.platform.tuhuahua.module.common.NewWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorlelin.ApiResponse;
import lorlelin.AppPreferences;
import lorlelin.FreshState;
import lorlelin.HomeViewModel;
import lorlelin.LoginManager;
import lorlelin.LoginOutEvent;
import lorlelin.LoginSuccessEvent;
import lorlelin.PhoneLoginPage;
import standin.StandInServer;

/** Login with the SMS code against the stand-in server, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";
    @Rule
    public final FreshState fresh = new FreshState();
    /**
     * All posted events, searched for LoginSuccessEvent and LoginOutEvent.
     */
    private final List<Object> events = new ArrayList<>();
    private StandInServer server;
    private LoginVerifyActivity activity;
    private PhoneLoginPage page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        EventBus.getDefault().register(this);
        // Opened with EXTRA_FROM_WEB, so the tests can check the result the activity returns to a
        // web caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginVerifyActivity.class)
                .putExtra(NewWebViewActivity.EXTRA_FROM_WEB, true);
        activity = Robolectric.buildActivity(LoginVerifyActivity.class, intent).setup().get();
        // The login page is the fragment in fcv_login_page; the tests use its views directly.
        page = (PhoneLoginPage) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_login_page);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private void sendCode() {
        page.phoneEdit.setText(PHONE);
        page.sendCodeView.performClick();
        // The test proceeds only once the countdown shows time remaining, which marks the code
        // request as answered; the send button stays disabled while the countdown runs.
        FreshState.await(() -> page.countDownTimer.getRemaining() > 0);
        assertFalse(page.sendCodeView.isEnabled());
    }

    @Test
    public void loginWithTheSentCodeKeepsAWorkingTokenAndPostsLoginSuccess() {
        sendCode();
        // Enters the code the server recorded for this phone, so the server accepts the login.
        page.codeView.setInputData(server.sentCode(PHONE));
        // The agreement box is left unticked, so login first shows the agreement dialog; its
        // btn_right agrees, ticks the box and continues.
        page.loginView.performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_right).performClick();
        FreshState.await(activity::isFinishing);

        assertTrue(page.agreeBox.isChecked());
        assertTrue(LoginManager.isLogin());
        // getBooleanExtra is given a default of true, so passing requires EXTRA_WEB_FINISH to be
        // present and false.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(NewWebViewActivity.EXTRA_WEB_FINISH, true));
        assertTrue(events.stream().anyMatch(e -> e instanceof LoginSuccessEvent));
        // A new HomeViewModel's after-login request must succeed, which shows the server accepts
        // the stored token.
        LiveData<ApiResponse<InquiryBean>> afterLogin = new HomeViewModel().getLoginAfterPage();
        FreshState.await(() -> afterLogin.getValue() != null);
        assertTrue(afterLogin.getValue().isSuccess());
    }

    @Test
    public void aWrongCodeLeavesTheUserLoggedOutWithTheServersMessage() {
        sendCode();
        page.agreeBox.setChecked(true);
        // Picks a six-digit code other than the sent one: 000000, or 111111 when 000000 was the
        // code sent.
        page.codeView.setInputData("000000".equals(server.sentCode(PHONE)) ? "111111" : "000000");
        page.loginView.performClick();
        // The server's error message comes back as a toast; the user stays logged out and the page
        // stays open.
        FreshState.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.isLogin());
        assertFalse(activity.isFinishing());

        // 61 seconds of looper time outlast the countdown, which must then re-enable the send
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(page.sendCodeView.isEnabled());
    }

    @Test
    public void logoutClearsTheSessionAndPostsLoginOut() {
        // Logout leaves an empty token rather than null, clears the logged-in preference, and
        // posts LoginOutEvent as the last event.
        LoginManager.login("token-1");
        LoginManager.logout();
        assertFalse(LoginManager.isLogin());
        assertFalse(AppPreferences.getInstance().isLoggedIn());
        assertEquals("", LoginManager.getToken());
        assertTrue(events.get(events.size() - 1) instanceof LoginOutEvent);
    }
}
