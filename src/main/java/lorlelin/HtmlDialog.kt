/*
 * Shows a bean's HTML string full-screen in an untitled WebView dialog with a close button. The
 * constructor sets up the WebView, sizes the window, wires the close button and a JavaScript
 * bridge, then loads the content. A bridge call is posted to the UI thread, where contentClick
 * hands a non-empty JSON string to the listener and closes the dialog. Every way of closing ends
 * in dismiss.
 */
package lorlelin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatImageView

import com.platform.tuhuahua.R
import com.platform.tuhuahua.bean.ComponentsItemBean

/**
 * HTML组件弹框
 */
class HtmlDialog(context: Context, bean: ComponentsItemBean, onItemClickListener: OnItemClickListener) : Dialog(context) {
    private val listener: OnItemClickListener
    private val webView: WebView

    init {
        // 1. 必须在 setContentView 之前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_html_layout)
        this.listener = onItemClickListener
        // 初始化控件
        webView = findViewById<WebView>(R.id.webview_html)!!
        // The non-null assertions make both views required in the layout, so a missing id throws
        // during construction.
        val imgClose = findViewById<AppCompatImageView>(R.id.img_html_dialog_close)!!
        webView.settings.javaScriptEnabled = true
        // 启用DOM存储API，确保HTML页面能正常使用本地存储
        webView.settings.domStorageEnabled = true
        // 设置为true，使得WebView加载时缩小内容以适应屏幕宽度
        webView.settings.loadWithOverviewMode = true
        // 设置布局算法为TEXT_AUTOSIZING，使WebView能自动调整文本大小以适应屏幕（防止文字过小或过大）
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // 允许HTTPS页面加载HTTP等混合内容
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 启用Viewport支持，使HTML能使用meta viewport标签
        webView.settings.useWideViewPort = true

        // 禁用缩放
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false
        webView.settings.textZoom = 100
        // 无padding
        webView.setPadding(0, 0, 0, 0)
        webView.clipToPadding = false
        webView.webViewClient = HtmlWebViewClient(this, context, bean, imgClose)
        webView.webChromeClient = object : WebChromeClient() {}

        // 全屏
        val window = window
        // The transparent background drops the default dialog frame, and the width and height come
        // from DensityUtils, so the dialog covers the whole screen area it reports.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = DensityUtils.getScreenWidth(context)
            layoutParams.height = DensityUtils.getScreenHeight(context)
            layoutParams.gravity = Gravity.CENTER
        }

        // 绑定事件
        imgClose.setOnClickListener { dismiss() }
        // Page scripts reach JsBridge as the global Android object. The HTML then loads with a
        // null base URL, and a null bean.content throws here.
        webView.addJavascriptInterface(JsBridge(), "Android")
        // 以HTML字符串加载内容
        webView.loadDataWithBaseURL(null, bean.content!!, "text/html", "UTF-8", null)
    }

    override fun dismiss() {
        try {
            // 检查Activity是否已被销毁，避免WebView在无效上下文中操作；Dialog 的 context 包着传入的 Activity
            val activity = (context as? ContextWrapper)?.baseContext
            // If the Activity is already destroyed, the WebView is left alone, but super.dismiss
            // still runs. Any exception in this cleanup is only logged, so the dialog always
            // closes.
            if (activity is Activity) {
                if (!activity.isDestroyed) {
                    WebViewUtils.destroy(context, webView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * A null or empty payload skips the listener, but the dialog still closes.
     */
    fun contentClick(jsonStr: String?) {
        if (!TextUtils.isEmpty(jsonStr)) {
            listener.onItemClick(jsonStr, 0)
        }
        dismiss()
    }

    inner class JsBridge {
        // 必须加上 @JavascriptInterface
        @JavascriptInterface
        fun redirectToNative(jsonStr: String) {
            // Bridge methods run off the main thread, so posting to the WebView moves contentClick
            // onto the UI thread before it calls the listener or dismisses.
            try {
                // 切换到主线程执行回调
                webView.post { contentClick(jsonStr) }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
