/*
 * Tests WebViewFragment, HtmlDialog and H5Bridge under Robolectric by calling their JavaScript
 * interface objects directly, as page script would, and inspecting ShadowWebView. The test
 * registers itself on the default EventBus so TabJumpEvents posted by the bridges land in
 * tabJumps; tearDown unregisters it because the default bus outlives each test.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.platform.tuhuahua.bean.ComponentsItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The web tab, the HTML popup and H5Bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTabAndBridgesTest {
    /**
     * Only handed to the WebView and compared; ShadowWebView records the URL and makes no request.
     */
    private static final String URL = "http://127.0.0.1:28461/h5/shop.html";
    @Rule
    public final FreshState fresh = new FreshState();
    private final List<TabJumpEvent> tabJumps = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTabJump(TabJumpEvent event) {
        tabJumps.add(event);
    }

    @Test
    public void webTabLoadsItsUrlReloadsAndClosesBackToItsStart() {
        WebViewFragment tab = WebViewFragment.Companion.newInstance(URL);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = tab.requireView().findViewById(R.id.webview_fragment);
        ShadowWebView shadowWeb = shadowOf(web);
        // The object the fragment added under the name Android, which page script would call.
        WebViewFragment.JumpAppInterFace bridge = (WebViewFragment.JumpAppInterFace) shadowWeb.getJavascriptInterface("Android");
        assertEquals(URL, shadowWeb.getLastLoadedUrl());
        assertEquals(URL, tab.getUrl());
        tab.reload();
        assertEquals(1, shadowWeb.getReloadInvocations());

        // Loads a second page; setCanGoBack tells the shadow there is history behind it.
        web.loadUrl(URL + "?page=2");
        shadowWeb.setCanGoBack(true);
        // With back possible, tellAppOnshow shows the close button.
        bridge.tellAppOnshow(URL);
        View close = tab.requireView().findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Clicking close loads the start URL again.
        close.performClick();
        assertEquals(URL, shadowWeb.getLastLoadedUrl());
        shadowWeb.setCanGoBack(false);
        // Back at the start with no history: history is cleared and close is hidden.
        bridge.tellAppOnshow(URL);
        assertTrue(shadowWeb.wasClearHistoryCalled());
        assertEquals(View.GONE, close.getVisibility());

        // Posts a TabJumpEvent for tab "0", received by onTabJump.
        bridge.appBackHome("0");
        assertEquals("0", tabJumps.get(0).getTab());
    }

    @Test
    public void htmlPopupsRedirectToNativeReachesItsListenerAndCloses() {
        ComponentsItemBean bean = new ComponentsItemBean();
        // The link would call the bridge from script; the shadow runs no script, so the test calls
        // redirectToNative itself.
        bean.content = "<a onclick=\"Android.redirectToNative('{}')\">go</a>";
        List<Object> clicks = new ArrayList<>();
        HtmlDialog dialog = new HtmlDialog(activity, bean, (item, position) -> clicks.add(item));
        dialog.show();
        WebView web = dialog.findViewById(R.id.webview_html);
        // The content is loaded unchanged as HTML data with a base URL.
        assertEquals(bean.content, shadowOf(web).getLastLoadDataWithBaseURL().data);

        ((HtmlDialog.JsBridge) shadowOf(web).getJavascriptInterface("Android")).redirectToNative("{\"jumpArg\":\"a\"}");
        // The bridge's work is posted to the main looper, so the looper must be idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the JSON string itself as the item.
        assertEquals(List.of("{\"jumpArg\":\"a\"}"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void h5BridgeAppBackHomeAsksForTheHomeTabAndClosesItsPage() {
        new H5Bridge(activity).appBackHome("0");
        assertEquals("0", tabJumps.get(0).getTab());
        // H5Bridge also finishes the activity it was given.
        assertTrue(activity.isFinishing());
    }
}
