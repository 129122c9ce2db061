/*
 * Connects the popup's WebView to its dialog: a finished page sets the close view, and any link
 * leaves the popup.
 */
package lorlelin

import android.app.Dialog
import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.platform.tuhuahua.bean.ComponentsItemBean

/**
 * The HTML popup's WebViewClient: its close button shows once the content is loaded (unless the
 * component's popWindowClosebtnStatus is 0), and a link in the content opens in the web page and
 * closes the popup.
 */
class HtmlWebViewClient(
    private val dialog: Dialog,
    private val context: Context,
    private val bean: ComponentsItemBean,
    private val closeView: View
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished load, so the status is reapplied each time; any value other
        // than 0 shows the button.
        closeView.visibility = if (bean.popWindowClosebtnStatus == 0) View.GONE else View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Router.openUrl(context, request?.url?.toString())
        // The dialog is dismissed after Router.openUrl returns. Returning true stops the WebView
        // from loading the link inside the popup, and a null request passes a null URL on.
        dialog.dismiss()
        return true
    }
}
