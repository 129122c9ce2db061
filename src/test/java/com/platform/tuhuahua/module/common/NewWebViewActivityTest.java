/*
 * Drives NewWebViewActivity through Robolectric's ShadowWebView, where no page really loads. The
 * test reads back the loaded URL and the evaluated JavaScript, and calls the registered JavaScript
 * interface and the WebChromeClient directly. setUp opens the activity with URL and registers the
 * test on EventBus, so every posted event lands in events. tearDown unregisters it, so the default
 * bus does not keep this instance. The tests cover the back icon, a login started by the page, and
 * the camera permission path of the file chooser.
 */
package com.platform.tuhuahua.module.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.module.login.LoginVerifyActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import lorlelin.FreshState;
import lorlelin.LoginManager;
import lorlelin.WebCloseEvent;

/** The web page, its JS login, and its upload's camera permission. */
@RunWith(RobolectricTestRunner.class)
public class NewWebViewActivityTest {
    private static final String URL = "http://127.0.0.1:28461/h5/page.html";
    @Rule
    public final FreshState fresh = new FreshState();
    /**
     * Every event posted to the default bus while a test runs, in order.
     */
    private final List<Object> events = new ArrayList<>();
    private NewWebViewActivity activity;
    private WebView web;
    private ShadowWebView shadowWeb;

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebViewActivity.class).putExtra("url", URL);
        activity = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.webview);
        shadowWeb = shadowOf(web);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void loadsItsUrlAndTitleBackGoesThroughHistoryThenClosesThePage() {
        // The activity loads its url extra at startup.
        assertEquals(URL, shadowWeb.getLastLoadedUrl());
        // While the WebView has history, the back icon calls goBack once and the page stays open.
        shadowWeb.setCanGoBack(true);
        activity.findViewById(R.id.iv_left).performClick();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, the same click finishes the activity with RESULT_OK and posts a
        // WebCloseEvent.
        shadowWeb.setCanGoBack(false);
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(events.stream().anyMatch(e -> e instanceof WebCloseEvent));
    }

    @Test
    public void webLoginOpensTheLoginScreenThenReloadsWithTheTokenOrClosesOnWebFinish() {
        ((NewWebViewActivity.JumpAppInterFace) shadowWeb.getJavascriptInterface("Android")).webCallAppLogin(URL);
        // The page's login call opens LoginVerifyActivity for a result, flagged with
        // EXTRA_FROM_WEB set to true.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginVerifyActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra(NewWebViewActivity.EXTRA_FROM_WEB, false));

        // The token is stored before the result arrives, and the reload uses it. The page is
        // replaced with URL plus ?token=token-1 through window.location.replace, and the activity
        // stays open.
        LoginManager.login("token-1");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.location.replace('" + URL + "?token=token-1');", shadowWeb.getLastEvaluatedJavascript());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(NewWebViewActivity.EXTRA_WEB_FINISH, true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraOrCancelledChooserAnswersTheFileInputWithNoneAndAGrantedOneOpensTheChooser() {
        List<Uri[]> picked = new ArrayList<>();
        // Calls the chrome client as a page's file input would; every answer the activity gives is
        // added to picked.
        shadowWeb.getWebChromeClient().onShowFileChooser(web, picked::add, null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // A denial shows an AlertDialog. Its negative button must answer the file input with null,
        // so the WebView's callback is never left unanswered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertNull(picked.get(0));

        // Once the permission is held, no request is made and an ACTION_GET_CONTENT chooser opens;
        // its result Uri comes back as a one-element array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowWeb.getWebChromeClient().onShowFileChooser(web, picked::add, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri file = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked.get(1));

        // Denied, granted in the app's settings: back from them the chooser opens; cancelled, it answers none.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowWeb.getWebChromeClient().onShowFileChooser(web, picked::add, null);
        request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The return from settings is simulated by onActivityResult under the permission request's
        // code with RESULT_CANCELED. The chooser still opens, so the activity rechecks the
        // permission rather than reading the result code.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // Three answers in all, one for each file input: null, the picked Uri, and null for the
        // cancelled chooser.
        assertEquals(3, picked.size());
        assertNull(picked.get(2));
    }
}
