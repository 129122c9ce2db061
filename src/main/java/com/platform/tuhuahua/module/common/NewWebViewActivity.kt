/*
 * Hosts one web page in a WebView under a native title bar, opened through the companion starters
 * and driven by Intent extras read in onCreate. A JavaScript bridge registered as "Android" lets
 * the page start login, jump to a main tab, or arm a pending back action; each call hops onto the
 * UI thread. Camera access for web permission requests and file choosers runs through
 * requestCameraPermission, onRequestPermissionsResult and onActivityResult, and can detour through
 * the system settings screen before looping back. Pages close through finishPage, which posts a
 * WebCloseEvent and sets RESULT_OK. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.platform.tuhuahua.module.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.platform.tuhuahua.R
import com.platform.tuhuahua.base.page.BaseActivity
import com.platform.tuhuahua.dialog.CustomPartShadowPopupView
import com.platform.tuhuahua.module.login.LoginVerifyActivity
import com.platform.tuhuahua.module.main.MainActivity
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.ThreadMode

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import lorlelin.ColorGradient
import lorlelin.DensityUtils
import lorlelin.LogUtil
import lorlelin.LoginOutEvent
import lorlelin.LoginSuccessEvent
import lorlelin.Router
import lorlelin.SimUtils
import lorlelin.StatusBarUtil
import lorlelin.TabJumpEvent
import lorlelin.ToastUtils2
import lorlelin.WebChromeClientImpl
import lorlelin.WebCloseEvent
import lorlelin.WebFileChooser
import lorlelin.WebViewClientImpl
import lorlelin.WebViewUtils

class NewWebViewActivity: BaseActivity() {

    private var displayWidth: Int = 0
    /**
     * Title bar height plus status bar height, computed in onCreate. It is the WebView's top
     * margin whenever the native title bar is visible, and restoreTitleBar puts it back.
     */
    private var barHeight: Int = 0
    private var offsetY = 0
    private var mmkv: MMKV? = null
    private var viewPop: BasePopupView? = null
    private var lineView: View? = null
    /**
     * Cleared by callSetNavBg while the page draws under the title bar, and set again by
     * restoreTitleBar.
     */
    internal var showProgressBar : Boolean = true
    private var switchMain : Boolean = false
    private var isReloading = false
    /**
     * Remembered by requestCameraPermission so that the permission callback and the return from
     * settings reopen the same kind of chooser after the asynchronous round trip.
     */
    private var useLegacyChooser = false
    /**
     * openFileChooser uses filePathCallback and acceptType on the legacy path, and uploadMsg with
     * fileChooserParams on the other path.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    private var acceptType: String? = null
    internal var uploadMsg: ValueCallback<Array<Uri>>? = null
    internal var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Set by saveCurrentUrl when the page calls registerBackButtonToHome. While it is true, back
     * from the arrow or the key closes the page instead of walking history; handleBackPending
     * clears it.
     */
    private var needClearHistory = false
    private var baseUrl: String = ""
    private var showRight = false
    /**
     * Time of the last back press that showed the exit hint; doubleBack measures the next press
     * against it.
     */
    private var firstTapTime:Long = 0
    /**
     * True only while callSetNavBg has removed the WebView's top margin; restoreTitleBar acts only
     * when it is set.
     */
    private var isSetNavbg = false
    /**
     * Last scroll value given to callScrollChange, reapplied when immersive mode starts so the bar
     * colour matches the current position.
     */
    private var scrollOffsetY = 0
    private var currentUrl = ""
    /**
     * Pending web permission request, granted by grantWebPermission once the camera permission is
     * held.
     */
    internal var request: PermissionRequest? = null
    /**
     * Settings warning dialog. Both of its buttons and onDestroy dismiss it and null it, so no
     * window outlives the activity.
     */
    var dialog: AlertDialog? = null
    private var webView: WebView? = null
    private var titleLayout:FrameLayout? =null
    private var ivLeft: ImageView?=null
    private var ivRight:ImageView? = null
    private var ivClose:ImageView? =null
    internal var tvTitle: TextView? = null
    internal var progressBar:ProgressBar? = null
    private var mLlAll: FrameLayout? = null
    private var mUrl: String? = null
    private var topLayout:LinearLayout? =null
    private var tvRight:TextView? = null
    private var launchUrl:String? = null//传过来的URL


    companion object {
        const val REQUEST_CODE_BASE: Int = 100000
        const val EXTRA_URL = "url"
        private const val EXTRA_SWITCH = "SWITCH"
        /**
         * Request code for LoginVerifyActivity. onActivityResult acts on it only when the result
         * is RESULT_OK.
         */
        const val REQUEST_LOGIN = 10000008
        const val EXTRA_FROM_WEB = "FROM_WEB"
        const val EXTRA_SHOW_RIGHT = "SHOW_RIGHT"
        const val EXTRA_WEB_FINISH = "WEB_FINISH"
        /**
         * The same two camera codes serve the runtime permission request and the settings screen's
         * result, so both callbacks route on one value.
         */
        private const val REQUEST_CAMERA_FILE_CHOOSER = 11
        private const val REQUEST_CAMERA_WEB_PERMISSION = 12
        /**
         * A null context throws at the !! before anything starts.
         */
        fun startWithUrl(context: Context?, url: String?) {
            val intent = Intent(context!!, NewWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }

        /**
         * Like startWithUrl, but also sets the switch flag, which makes onCreate post a
         * TabJumpEvent for tab "0".
         */
        fun startWithSwitch(context: Context?, url: String?, switch: Boolean) {
            val intent = Intent(context!!, NewWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_SWITCH, switch)
            context.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLoginOut(loginOutEvent: LoginOutEvent?) {
    }

    /**
     * 本地简单Js桥接，如有其他需要可以自行添加
     */
    inner class JumpAppInterFace{

        /**
         * Bridge methods are called off the UI thread, so UI work is posted with runOnUiThread.
         * The try only covers the posting; an exception inside toLogin happens later on the UI
         * thread and is not caught here.
         */
        @JavascriptInterface
        fun webCallAppLogin(url: String?) {
            try {
                runOnUiThread { toLogin(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JavascriptInterface
        fun getUseLanguageForH5(): String {
            return "ZH"
        }

        /**
         * Any exception from SimUtils yields an empty string, so the page always receives a
         * String.
         */
        @JavascriptInterface
        fun getNetworkOperatorForH5(): String {
            try {
                return SimUtils.getSimOperatorName()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Arms the pending back action; saveCurrentUrl runs on the UI thread because it reads the
         * WebView's URL.
         */
        @JavascriptInterface
        fun registerBackButtonToHome(url: String?) {
            try {
                runOnUiThread { saveCurrentUrl()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * The page-supplied string becomes the tab id of a TabJumpEvent, then the page closes.
         */
        @JavascriptInterface
        fun appBackHome(url: String?) {
            try {
                runOnUiThread { toMainNative(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JavascriptInterface
        fun tellAppOnshow(url: String?) {

        }

        @JavascriptInterface
        fun scrollChange(url: String?) {

        }

        @JavascriptInterface
        fun setNavBg(animated: String?) {

        }
    }

    /**
     * The guard passes every non-login code whatever the result, but the login code only on
     * RESULT_OK, so a cancelled login leaves the page untouched. For the two camera codes, coming
     * back from settings re-runs the permission check with the remembered chooser kind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.info("=NewWebViewActivity==onActivityResult=")
        if (resultCode == Activity.RESULT_OK || requestCode != REQUEST_LOGIN) {
               when (requestCode) {
                   // When WebFileChooser consumes the result the method returns; nothing else
                   // handles this code.
                   WebFileChooser.REQUEST_CODE -> if (WebFileChooser.getInstance().onActivityResult(requestCode, resultCode, data)) {
                       return
                   }
                   REQUEST_CAMERA_WEB_PERMISSION -> requestCameraPermission(true, useLegacyChooser)
                   REQUEST_CAMERA_FILE_CHOOSER -> requestCameraPermission(false, useLegacyChooser)
                   REQUEST_LOGIN -> {
                           // A login that reports EXTRA_WEB_FINISH closes this page; otherwise the
                           // current page reloads through Router.buildUrl.
                           val isWebFinish = data?.getBooleanExtra(EXTRA_WEB_FINISH, false) ?: false
                           LogUtil.info("=NewWebViewActivity==onActivityResult= $isWebFinish")
                           if (isWebFinish) {
                               finish()
                           } else {
                               replaceWithCurrentUrl()
                           }
                       }
                }
       }
    }

       /**
        * Uses location.replace from script, so the reload takes the place of the current history
        * entry instead of adding one and canGoBack stays the same. It does nothing when the
        * WebView has no URL.
        */
       private fun replaceWithCurrentUrl() {
           val url = webView!!.url ?: return
           webView!!.post {
               val realUrl = Router.buildUrl(url)
               webView!!.evaluateJavascript("window.location.replace('$realUrl');", null)
           }
       }


    /**
     * Sets isReloading before loading the rebuilt current URL, and does nothing when there is no
     * URL.
     */
    private fun reloadUrl() {
        val currentUrl = webView!!.url ?: return
        isReloading = true
        webView!!.loadUrl(Router.buildUrl(currentUrl))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_webview_activity_layout)
        // Registered before any event can be posted from this screen; onDestroy unregisters.
        EventBus.getDefault().register(this)
        setupStatusBar()
        StatusBarUtil.setLightMode(this,true)
        mmkv = MMKV.defaultMMKV()
        webView = findViewById(R.id.webview)
        titleLayout = findViewById(R.id.layout_title)
        topLayout = findViewById(R.id.fl_webview_top)
        progressBar = findViewById(R.id.progress_bar)
        ivLeft = findViewById(R.id.iv_left)
        ivRight = findViewById(R.id.iv_right)
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tv_right)
        ivClose = findViewById(R.id.iv_close)
        mLlAll = findViewById(R.id.ll_all)
        lineView = findViewById(R.id.top_divider)
        ivClose!!.setImageResource(R.drawable.ic_close_back_x_small)
        ivLeft!!.setImageResource(R.drawable.ic_back_black)
        ivClose!!.setOnClickListener { finishPage() }
        tvRight!!.setOnClickListener {
            EventBus.getDefault().post(WebCloseEvent())
            MainActivity.start(activity)
            finish()
        }
        // Order of checks: the pending-home flag wins over history, then history goes back, and
        // only at the root does the page close.
        ivLeft!!.setOnClickListener {
            if (needClearHistory) {
                handleBackPending()
            } else if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finishPage()
            }
        }
        // 标题栏位于状态栏下方，webView 顶部留出标题栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        displayWidth = DensityUtils.getScreenWidth(this)
        // For example, 45dp at density 3 is 135px; with a 72px status bar the result is 207px.
        barHeight = DensityUtils.dp2px(this, 45f) + statusBarHeight
        // The casts require the WebView to sit in a FrameLayout and the title in a LinearLayout;
        // any other parent type throws ClassCastException.
        webView?.let { (it.layoutParams as FrameLayout.LayoutParams).topMargin = barHeight }
        titleLayout?.let { (it.layoutParams as LinearLayout.LayoutParams).topMargin = statusBarHeight }

        WebViewUtils.initSettings(webView!!.settings)
        // "Android" is the global object name the page uses to call JumpAppInterFace.
        webView!!.addJavascriptInterface(JumpAppInterFace(), "Android");
        webView!!.webChromeClient = WebChromeClientImpl(this)
        webView!!.webViewClient = WebViewClientImpl(this)
        // Downloads go to whatever app can browse the URL. If none can, the start throws, which is
        // caught and shown as a short toast.
        webView!!.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE) // 设置意图的Category
                intent.data = Uri.parse(url) // 设置意图的Data
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("can't download")
            }
        }

        // A missing extra becomes an empty string, so the loadUrl at the end never gets null.
        launchUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        switchMain = intent.getBooleanExtra(EXTRA_SWITCH,false)
        if(switchMain){//回到首页
            val event = TabJumpEvent()
            event.setTab("0")
            EventBus.getDefault().post(event)
        }
        showRight = intent.getBooleanExtra(EXTRA_SHOW_RIGHT,false)
        if(showRight)tvRight!!.visibility = View.VISIBLE else tvRight!!.visibility = View.GONE
        LogUtil.debug("=======NewWebViewActivity===url=====" + launchUrl)
        // requestNet loads launchUrl again whenever it is invoked.
        webView?.loadUrl(launchUrl!!)
    }

    /**
     * The WebView is torn down first, then the EventBus registration is dropped, then any open
     * dialog is dismissed so its window does not leak.
     */
    override fun onDestroy() {
        WebViewUtils.destroy(this, webView)
        EventBus.getDefault().unregister(this)
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            dialog = null
        }
        super.onDestroy()
    }

    /**
     * Back is always consumed here. It follows the same order as the arrow, except that at the
     * root with the right button shown it needs a double press that exits the app.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needClearHistory) handleBackPending()
            else if (webView!!.canGoBack()) webView!!.goBack()
            else{
                if (showRight) doubleBack() else finishPage()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Example: with firstTapTime 0, a press at 10000ms gives a gap of 10000 > 3000, so the time is
     * stored and the hint shown. A press at 11500ms gives a gap of 1500 and calls exitApp.
     */
    private fun doubleBack() {
        val secondTapTime = System.currentTimeMillis()
        if (secondTapTime - firstTapTime > 3 * 1000) { //如果两次按键时间间隔大于3秒，则不退出
            firstTapTime = secondTapTime //更新firstTime
            ToastUtils2.show(context,resources.getString(R.string.tip_close_app))
        } else { //两次按键小于3秒时，退出应用
            exitApp()
        }
    }

    /**
     * RESULT_OK tells a caller that started this page for a result that it closed normally.
     */
    private fun finishPage() {
        EventBus.getDefault().post(WebCloseEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * An empty grantResults, as for a cancelled request, does nothing. A denial where
     * shouldShowRequestPermissionRationale is false leads to the settings dialog; any other denial
     * shows a toast and reports it to WebFileChooser.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_FILE_CHOOSER -> if (grantResults.size > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser(useLegacyChooser)
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)) {
                       Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show()
                       enterSettingActivity(REQUEST_CAMERA_FILE_CHOOSER)
                    } else {
                        askPermissionError()
                    }
                }
            }
            REQUEST_CAMERA_WEB_PERMISSION -> if (grantResults.size > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    grantWebPermission()
                } else {
                    if(grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
                        enterSettingActivity(REQUEST_CAMERA_WEB_PERMISSION)
                    }else {
                        askPermissionError()
                    }
                }
            }
        }
    }

    /**
     * Reports the denial to WebFileChooser after showing the toast.
     */
    private fun askPermissionError() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show()
        WebFileChooser.getInstance().onPermissionDenied()
    }

    /**
     * 去登录
     */
    private fun toLogin(url: String?) {
        // Started for a result, so onActivityResult receives REQUEST_LOGIN when login ends.
        val intent = Intent(this, LoginVerifyActivity::class.java)
        intent.putExtra(LoginVerifyActivity.EXTRA_VISIBILITY, true)
        intent.putExtra("entrance_source", "商城")
        intent.putExtra(EXTRA_FROM_WEB, true)//标志登录是从h5行为发起的
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    /**
     * The tab id travels in the event; finishPage then closes this page.
     */
    private fun toMainNative(url: String?) {
        val event = TabJumpEvent()
        event.setTab(url)
        EventBus.getDefault().post(event)
        finishPage()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The positive button opens
     * app settings for a result with the same request code, and onActivityResult re-runs the
     * permission check on return. The negative button reports a denial.
     */
    private fun showWarningDialog(request_code: Int) {
        dialog = AlertDialog.Builder(this)
            .setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton("确定",) { _, _ ->
                dialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                dialog = null
                openAppDetail(request_code)
            }.setNegativeButton("取消") { _, _ ->
                dialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                dialog = null
                WebFileChooser.getInstance().onPermissionDenied()
            }.setCancelable(false)
            .show()
    }

    private fun enterSettingActivity(request_code:Int) {
        showWarningDialog(request_code)
    }

    /**
     * Maps scroll to opacity: 0 to 20 gives 0, 30 gives 0.5, and 40 or more is clamped to 1. A
     * negative scroll gives a negative value that is clamped to 0. The bar background blends from
     * transparent to white by that amount.
     */
    private fun callScrollChange(scroll: Int) {
        var alpha = if (scroll >= 0 && scroll < 21) 0f else (scroll - 20f) / 20f
        if (alpha < 0.0f) alpha = 0.0f
        else if (alpha > 1.0f) alpha = 1.0f
        scrollOffsetY = scroll
        topLayout!!.setBackgroundColor(ColorGradient.evaluate(alpha, ContextCompat.getColor(this, R.color.color_transparent), ContextCompat.getColor(this, R.color.white)))
    }

    /**
     * Loads launchUrl again whenever the base class calls this, if it is not null.
     */
    override fun requestNet() {
        super.requestNet()
        LogUtil.info("===========NewWebViewActivity requestNet= $launchUrl")
        launchUrl?.let {
            webView!!.loadUrl(it)
        }
    }

    /**
     * Picks the legacy WebFileChooser entry or the FileChooserParams entry from the flag and
     * returns WebFileChooser's answer.
     */
    private fun openFileChooser(useLegacyChooser: Boolean): Boolean {
        if (useLegacyChooser) {
            return WebFileChooser.getInstance().openFileChooser(filePathCallback, acceptType, this)
        } else {
            return WebFileChooser.getInstance().showFileChooser(webView, uploadMsg, this, fileChooserParams)
        }
    }
    /**
     * Grants all requested resources only on API levels above LOLLIPOP and only when
     * WebFileChooser accepts the origin; otherwise the request is neither granted nor denied here.
     */
    private fun grantWebPermission() {
        val permissionRequest: PermissionRequest? = request
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (permissionRequest != null && permissionRequest.origin != null) {
                val url = permissionRequest.origin.toString()
                if (WebFileChooser.getInstance().isAllowedOrigin(url)) {
                    permissionRequest.grant(permissionRequest.resources)
                }
            }
        }
    }

    /**设置标题栏**/
    private fun callSetNavBg(animated: Boolean) {
        if (animated) {
            isSetNavbg = true//开始沉浸
            showProgressBar = false
            progressBar?.visibility = View.GONE
            lineView?.visibility = View.GONE
            topLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent))
            webView?.let { (it.layoutParams as FrameLayout.LayoutParams).topMargin = 0 }
            webView?.requestLayout()
            if (scrollOffsetY > 0){
                callScrollChange(scrollOffsetY)
            }
        }
    }

    /**
     * Acts only when the margin is already 0 and isSetNavbg is set, so repeated calls do nothing.
     * It brings back the bar, the divider and the barHeight margin.
     */
    private fun restoreTitleBar() {
        if (webView != null) {
            val params = webView!!.layoutParams as? ViewGroup.MarginLayoutParams
            if ((params?.topMargin ?: 0) == 0 && isSetNavbg){
                showProgressBar = true
                progressBar!!.visibility = View.VISIBLE
                lineView!!.visibility = View.VISIBLE
                topLayout!!.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
                webView?.let { (it.layoutParams as FrameLayout.LayoutParams).topMargin = barHeight }
                isSetNavbg = false
                webView!!.requestLayout()
            }
        }
    }

    /**
     * Stores the current URL, or an empty string when there is none, and arms the flag that back
     * handling checks first.
     */
    private fun saveCurrentUrl() {
        needClearHistory = true
        currentUrl = webView!!.url ?: ""
    }

    /**
     * Clears the flag before closing, so the pending back action fires at most once.
     */
    private fun handleBackPending() {
        if(needClearHistory) {
            needClearHistory = false
            finishPage()
        }
    }

    /**
     * Returns early when no popup exists or it is already hidden, so calling it twice is harmless.
     */
    private fun dismissPopupWindow() {
        if (viewPop == null) return
        if (!viewPop!!.isShow) return
        viewPop!!.dismiss()
    }

    /**
     * Compares the stored baseUrl with the target's base, with and without a trailing slash. For
     * example, "/shop/?id=3" reduces to "/shop".
     */
    private fun isPageHome(targetUrl: String?): Boolean {
        val currentPageBaseUrl = getBaseUrl(targetUrl)
        return baseUrl == currentPageBaseUrl || baseUrl == currentPageBaseUrl.removeSuffix("/")
    }

    /**
     * Null or empty input returns an empty string. Otherwise the query after the first "?" is cut
     * off and one trailing "/" is removed.
     */
    private fun getBaseUrl(targetUrl: String?): String {
        var result = ""
        if (targetUrl != null && targetUrl.isNotEmpty()) {
            try {
                var url: String = targetUrl
                if (url.contains("?")) {
                    url = url.substring(0, url.indexOf("?"))
                }
                result = url.removeSuffix("/")
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * Starts settings only when some activity resolves the intent; otherwise nothing opens and no
     * result comes back.
     */
    private fun openAppDetail(request_code: Int) {
        val appIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        appIntent.data = Uri.fromParts("package", this.applicationContext.packageName, null)
        val resolveInfo = this.packageManager.resolveActivity(appIntent, 0)
        if (resolveInfo != null) {
            startActivityForResult(appIntent, request_code)
        }
    }


    /**
     * Returns false only for a null WebView or an empty URL; every other URL is handled. "tel:"
     * opens the dialer without placing a call. The listed schemes go to an external app, with a
     * failure to start swallowed. Anything else loads in this WebView.
     */
    internal fun handleUrlSchema(webView: WebView?, url: String?): Boolean {
        if (webView == null || TextUtils.isEmpty(url)) return false
        if (url!!.startsWith("tel:")) {
            //h5发起拨打电话
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            return true
        } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("dianping://")
            || url.startsWith("zzzhonghua://")) {
            // 交给外部应用打开
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        webView.loadUrl(url)
        return true
    }


    /**
     * 显示引导框
     */
    private fun showShadowPopup(title: String, describe: String) {
        // Anchored to mLlAll and kept in viewPop so dismissPopupWindow can close it.
        viewPop = XPopup.Builder(this)
                .atView(mLlAll)
                .asCustom(CustomPartShadowPopupView(this, title, describe))
        viewPop!!.show()
    }

    /**
     * When the camera is already allowed, the call goes straight to granting or opening the
     * chooser. Before API 23 there is no runtime prompt, so it goes to the settings dialog.
     * Otherwise it requests the permission under the code that matches the caller.
     */
    internal fun requestCameraPermission(forWebPermission: Boolean, useLegacyChooser: Boolean) {
        this.useLegacyChooser = useLegacyChooser
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)) {
                    if (forWebPermission) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_WEB_PERMISSION)
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_FILE_CHOOSER)
                    }
                } else {
                    if (forWebPermission) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_WEB_PERMISSION)
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_FILE_CHOOSER)
                    }
                }
            } else {
                if (forWebPermission) {
                    enterSettingActivity(REQUEST_CAMERA_WEB_PERMISSION)
                } else {
                    enterSettingActivity(REQUEST_CAMERA_FILE_CHOOSER)
                }
            }
        } else {
            if (forWebPermission) {
                grantWebPermission()
            } else {
                openFileChooser(useLegacyChooser)
            }
        }
    }

    /**
     * Uses the runtime check on API 23 and above, and the package manager check below it.
     */
    private fun checkSdkPermission(permission: String): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(this, permission)
        } else {
            this.packageManager.checkPermission(permission, this.packageName)
        }
    }

}
