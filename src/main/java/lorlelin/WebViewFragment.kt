/*
 * Shows a web page inside a fragment that takes its start URL from its arguments and draws its own
 * title bar with back and close buttons. newInstance stores the URL, getParams copies it into
 * mUrl, and initView binds the views, installs the WebView clients and the "Android" JavaScript
 * bridge, and then calls requestNet to load the page. When stepUiByBack runs, for example when the
 * page calls tellAppOnshow, it shows back and close and hides the host's bottom tabs while the
 * WebView has history, and does the reverse when it has none. The shouldClearHistory flag lets
 * close and loadUrlWithoutHistory drop that history on the next stepUiByBack.
 */
package lorlelin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.platform.tuhuahua.R
import com.platform.tuhuahua.module.main.MainActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewFragment : BaseFragment() {

    companion object{
        const val REQUEST_CODE = 100000
        const val ARG_URL = "url"
        /**
         * Puts the URL into the arguments, where getParams and getUrl read it back.
         */
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    private var webViewcallback: String? = null
    private var topLayout: LinearLayout? = null
    private var titleLayout: FrameLayout? = null
    private var mmkv: MMKV? = null
    private var viewPop: BasePopupView? = null
    /**
     * Set by close and by loadUrlWithoutHistory; the next stepUiByBack clears the WebView history
     * and resets this to false.
     */
    private var shouldClearHistory = false



    private var webview: WebView? = null
    private var mUrl: String? = null
    private var ivLeft: ImageView? = null
    private var ivRight: ImageView? = null
    private var ivClose: ImageView? = null
    /**
     * These are internal rather than private so that other classes in the module can reach them.
     */
    internal var tvTitle: TextView? = null
    internal var progressBar: ProgressBar? = null
    private var mLlAll: FrameLayout? = null


    /**
     * Last URL given to requestNet or loadUrlWithoutHistory, and empty until then; it holds the
     * raw URL, not the one built by Router.
     */
    private var currentUrl: String = ""



    override fun getLayoutId()= R.layout.fragment_webview_layout


    /**
     * Page scripts call these methods as the "Android" object on a thread other than the UI
     * thread, so UI work is posted with runOnUiThread.
     */
    inner class JumpAppInterFace{

        @JavascriptInterface
        fun appBackHome(url: String?) {
            try {
                // activity is null once the fragment is detached, and the call is then dropped.
                activity?.runOnUiThread { toMainNative(url) };
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        fun getLocation(url: String?) {
        }

        @JavascriptInterface
        fun setNavBg(json: String) {


        }
        /**
         * 獲取當前手机號所屬網絡
         */
        @JavascriptInterface
        fun getNetworkOperatorForH5():String{
            try {
                return SimUtils.getSimOperatorName();
            } catch (e:Exception) {
                e.printStackTrace();
            }
            // Any failure while reading the SIM operator gives the page an empty string.
            return ""
        }
        /**
         * 获取 H5 使用的语言
         */
        @JavascriptInterface
        fun getUseLanguageForH5():String{
            // Always reports ZH, whatever the device locale.
            return "ZH"
        }
        @JavascriptInterface
        fun tellAppOnshow(url: String) {
            LogUtil.d("=======WebViewFragment==tellAppOnshow======$url")
            // Lets the page ask the app to refresh the back and close buttons once the page is
            // shown.
            activity?.runOnUiThread { stepUiByBack() };
        }


    }


    private fun hideBottomNavigation(){
        // Under any other host activity these tab calls do nothing.
        if (activity is MainActivity) {
            (activity as? MainActivity)?.hideBottomTab()
        }
    }

    private fun showBottomNavigation(){
        if (activity is MainActivity) {
            (activity as? MainActivity)?.showBottomTab()
        }
    }

    private fun switchToHomeFragment() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.showHomeTab()
        }
    }

    private fun webViewCanGoBack(): Boolean {
        // Returns false while the view is not yet bound.
        if (webview != null && webview!!.canGoBack()) {
            return true
        }
        return false
    }


    /**
     * 通过事件通知主界面
     */
    private fun toMainNative(type: String?) {
        val event = TabJumpEvent()
        // The page's argument becomes the tab as given, null included, and the event is posted on
        // the default EventBus.
        event.setTab(type)
        EventBus.getDefault().post(event);
    }

    /** The page's start URL, also before the fragment is shown. */
    fun getUrl(): String? = arguments?.getString(ARG_URL)

    fun reload() {
        webview?.reload()
    }

    fun getShouldClearHistory(): Boolean {
        return shouldClearHistory
    }

    /**
     * 根据 WebView 能否返回切换返回、关闭按钮和底部导航
     */
    fun stepUiByBack() {
            // Clearing here, after the load started by close or loadUrlWithoutHistory, means
            // canGoBack below finds no earlier pages.
            if (shouldClearHistory && webview != null) {
                webview?.clearHistory()
            }
            shouldClearHistory = false
            if (webViewCanGoBack()) {
                // ivLeft and ivClose are dereferenced with !!, so this must run after initView has
                // bound them.
                ivLeft!!.visibility = View.VISIBLE
                ivClose!!.visibility = View.VISIBLE
                hideBottomNavigation()
            } else {
                ivLeft!!.visibility = View.GONE
                ivClose!!.visibility = View.GONE
                showBottomNavigation()
            }
    }

    override fun requestNet() {
        super.requestNet()
        // Loads the start URL rather than the current page, which is how close returns to the
        // start page.
        currentUrl = mUrl ?: ""
        // mUrl must already be set, and getParams fills it from the arguments.
        webview?.loadUrl(mUrl!!)
    }

    override fun getParams() {
        super.getParams()
          arguments?.let {
            mUrl=it.getString(ARG_URL)
        }
    }

    override fun onDestroy() {
        // WebViewUtils tears down the view before the fragment's own destroy runs.
        WebViewUtils.destroy(mContext, webview)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        view?.let {
            webview = it.findViewById(R.id.webview_fragment)
            progressBar = it.findViewById(R.id.progress_bar)
            ivLeft = it.findViewById(R.id.iv_left)
            ivRight = it.findViewById(R.id.iv_right)
            tvTitle = it.findViewById(R.id.tv_title)
            ivClose = it.findViewById(R.id.iv_close)
            mLlAll = it.findViewById(R.id.ll_all)
            titleLayout = it.findViewById(R.id.layout_title)
            ivClose!!.setImageResource(R.drawable.ic_close_back_x_small)

            ivLeft!!.setImageResource( R.drawable.ic_back_black)
            ivClose!!.setOnClickListener{
                // Close marks the history for clearing, switches the host to its home tab and
                // reloads the start URL.
                shouldClearHistory=true
                switchToHomeFragment()
                requestNet()
            }
            ivLeft!!.setOnClickListener{
                // Back only walks the WebView history, and the button is hidden when there is
                // none.
                if (webview!!.canGoBack()) {
                    webview!!.goBack()
                }
            }
            // Starts hidden because a fresh page has no history.
            ivLeft!!.visibility=View.GONE
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(it.context)
           titleLayout?.run {
               // Moves the title bar below the status bar; the cast expects the parent to be a
               // LinearLayout.
               val layoutParams = getLayoutParams() as LinearLayout.LayoutParams
               layoutParams.topMargin = statusBarHeight
           }

            WebViewUtils.initSettings(webview!!.settings)
            // Page scripts reach JumpAppInterFace as window.Android.
            webview!!.addJavascriptInterface(JumpAppInterFace(), "Android")
            webview!!.webChromeClient = FragmentChromeClient(this)
            webview!!.webViewClient = FragmentWebViewClient(this)
            webview!!.setDownloadListener {url, _, _, _, _ ->
                try {
                    // start download
                    val uri = Uri.parse(url)
                    // A download is handed to whatever app handles ACTION_VIEW for the URL; when
                    // no app does, startActivity throws and a toast is shown.
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.data = uri
                    startActivity(viewIntent)
                } catch (ex: java.lang.Exception) {
                    ToastUtils.showShort("can't download")
                }
            }
            // Loads the start URL only after the settings, clients and bridge are in place.
            requestNet()
        }


    }

    fun loadUrlWithoutHistory(url:String?){
        // Null or empty URLs are ignored. Router.buildUrl forms the address that is loaded, while
        // currentUrl keeps the raw one.
        if(url?.isNotEmpty() == true){
            shouldClearHistory = true
            webview?.loadUrl(Router.buildUrl(url))
            currentUrl = url
        }
    }

    /**
     * Returns true on every path that returns, so the WebView never loads the URL by itself; the
     * URL either goes to another app or is loaded below.
     */
    internal fun handleUrlSchema(webView: WebView?, url: String?):Boolean{
        if(webView == null &&  TextUtils.isEmpty(url)){
            return true
        }
        try {
            if (url!!.startsWith("tel:")) {
                // tel: links open the dialer with the number filled in.
                startActivity( Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                return true
            }
            //跳转微信
            if (url.startsWith("weixin://")
            //跳转支付宝
                || url.startsWith("alipays://")
            //跳转邮件
                || url.startsWith("mailto://")
            //跳转到大众点评
                || url.startsWith("dianping://")
            //  自定义协议
                || url.startsWith("zzzhonghua://")
            ) {
                // The listed schemes go to a matching installed app; when none exists,
                // startActivity throws and the catch shows a toast.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("没有安装对应的APP！")
            return true
        }

        // Any other URL, such as an http one, is loaded in this WebView.
        webView!!.loadUrl(url!!)
        return true

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent?){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogOutSuccess(event: LoginOutEvent?){
    }

}
