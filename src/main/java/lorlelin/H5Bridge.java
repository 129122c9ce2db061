/*
 * Exposes Java methods to JavaScript running in an Android WebView; each public method carries
 * @JavascriptInterface, which the platform requires before a page script may call it. The only
 * shared state is the activity, fragment and pendingData fields, set through the constructors or
 * directly since they are public. Of the script-callable methods, only appBackHome and
 * getNetworkOperatorForH5 reach outside the class: one posts a TabJumpEvent on the default
 * EventBus and finishes the held activity, the other delegates to SimUtils. The rest return fixed
 * values or do nothing.
 */
package lorlelin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : js与Java交互桥接类
 * 注意：所有提供给js调用的java方法前务必添加注解@ JavascriptInterface
 */
public class H5Bridge {
    /**
     * Public and static so code can read this name without holding an instance of the bridge.
     */
    public static final String javascriptInterfaceName = "Android";

    /**
     * Must be non-null before appBackHome runs, because that method calls finish on it.
     */
    public FragmentActivity activity;
    public Fragment fragment;

    public String pendingData;

    /**
     * Leaves fragment null, so code reading that field has to handle the activity-only case.
     */
    public H5Bridge(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Use this form when the page lives inside a fragment; both fields are assigned as passed,
     * with no null check.
     */
    public H5Bridge(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    // 隐藏当前焦点所在窗口的软键盘
    private void hideSoftInput() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void openScanModule(String version) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setNavBg(boolean boo) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String getPlatformH5() {
        // Pages get an empty platform string here, so a script should not rely on this value to
        // branch on platform.
        return "";
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String decryptByRSA(String s) {
        return "";
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String encryptByRSA(String s) {
        return "";
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String decryptByAES(String s, String key) {
        return "";
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String encryptByAES(String s, String key) {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getSignature(String s) {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getDeviceCoding() {
        return "";
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void skipToMapLocation(String obj) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void registWeiXinH5Pay(String obj) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void skipToBrowser(String url) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void tcGoWebView(String url, String parmas) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void appBackHome(String tab) {
        // The event carries the tab: MainActivity opens home for "0" and the last tab for any other.
        TabJumpEvent tabJumpEvent = new TabJumpEvent();
        // The tab string is forwarded as received, including null or an unexpected value; nothing
        // here checks it.
        tabJumpEvent.setTab(tab);
        // The event is dispatched before finish so the tab has been handed off while this activity
        // still exists.
        EventBus.getDefault().post(tabJumpEvent);
        // This is the only method here that ends the screen, so a page calling it loses its host
        // activity.
        activity.finish();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public int getStatusBarHeight() {
        // A page that pads its layout by this value gets 0 pixels, so it draws no offset for the
        // status bar.
        return 0;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void closeTheLoad(boolean boo) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getUserIdForH5() {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getTokenForH5() {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getNetworkOperatorForH5() {
        // The operator name comes straight from SimUtils.getSimOperatorName and is handed to the
        // page unchanged.
        return SimUtils.getSimOperatorName();
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getVersionH5() {
        return "";
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getVersionForH5() throws Exception {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public int getVersionCodeForH5() throws Exception {
        return 0;
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getUseLanguageForH5() {
        // The page always receives "ZH" whatever the device locale is, whereas getLanguageH5
        // returns an empty string.
        return "ZH";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getSystemVersionH5() {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getLanguageH5() {
        return "";
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void savePicture(String url, String type) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void savePicFile(String url, String type) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void saveOrCopyPicture(String url, String type) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void openThirdPermission(String version){
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void hideKey() {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String getUserInfo() {
        return "";
    }

}
