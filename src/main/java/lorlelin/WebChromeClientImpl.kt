/*
 * Forwards page load progress and title into the activity's views, and routes file-input and
 * media-permission requests through the activity's camera permission flow.
 */
package lorlelin

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.platform.tuhuahua.module.common.NewWebViewActivity

/**
 * The web page's WebChromeClient: progress and title to the title bar; a file input or a camera
 * request of the page waits on the web page until the camera permission is settled.
 */
class WebChromeClientImpl(private val activity: NewWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // ?. skips the update when the activity has no progress bar; progress runs from 0 to 100.
        activity.progressBar?.progress = newProgress
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        activity.tvTitle?.text = title
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: FileChooserParams?): Boolean {
        activity.uploadMsg = filePathCallback
        // The callback is parked before the permission is asked, so whatever answers the
        // permission finds it waiting; any earlier pending callback is answered empty first.
        WebFileChooser.getInstance().awaitPermission(filePathCallback)
        activity.fileChooserParams = fileChooserParams
        activity.requestCameraPermission(false, false)
        // Returning true tells WebView that the app will answer the callback itself.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        activity.request = request
        activity.requestCameraPermission(true, false)
    }
}
