/*
 * initSettings turns on the features the web pages rely on; destroy tears a WebView down in a
 * fixed order.
 */
package lorlelin;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings of the app's web pages, and the teardown of a WebView whose page goes away.
 */
public class WebViewUtils {

    public static void initSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A zoom fixed at 100 keeps text size independent of the system font scale.
        settings.setTextZoom(100);
    }

    /** Stops the page, takes the WebView out of its parent and destroys it. */
    public static void destroy(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
