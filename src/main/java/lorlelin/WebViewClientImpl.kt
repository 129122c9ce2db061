/*
 * Routes each link through the activity's handleUrlSchema and shows or hides its progress bar
 * around page loads.
 */
package lorlelin

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.platform.tuhuahua.module.common.NewWebViewActivity

/**
 * The web page's WebViewClient: the page's links go through its URL handling, and its progress
 * bar shows while a page loads.
 */
class WebViewClientImpl(private val activity: NewWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading the link itself; a null request passes a
        // null URL.
        return activity.handleUrlSchema(view, request?.url?.toString())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (activity.showProgressBar) activity.progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Hiding doesn't check showProgressBar, so the bar is always gone once a page finishes.
        activity.progressBar?.visibility = View.GONE
    }
}
