/*
 * Works with FragmentChromeClient on the same fragment: that client shows the progress bar while a
 * page loads, and this one hides it in onPageFinished.
 */
package lorlelin

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web tab's WebViewClient: the page's links go through the tab's URL handling, and its
 * progress bar hides once a page is loaded.
 */
class FragmentWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true keeps the WebView from loading the link itself. A null request passes a
        // null URL on.
        return fragment.handleUrlSchema(view, request?.url?.toString())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.progressBar?.visibility = View.GONE
    }
}
