/*
 * Forwards WebView progress and title changes to the WebViewFragment's progressBar and tvTitle,
 * and skips either view when it is null.
 */
package lorlelin

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The web tab's WebChromeClient: progress and title to the tab's title bar.
 */
class FragmentChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        fragment.progressBar?.progress = newProgress
        // Only shows the bar while progress is below 100; FragmentWebViewClient.onPageFinished
        // hides it.
        if (newProgress < 100) fragment.progressBar?.visibility = View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        fragment.tvTitle?.text = title
    }
}
