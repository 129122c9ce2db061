/*
 * Every web route goes through buildUrl and then starts NewWebViewActivity. openUrl skips a null
 * context, an empty url and any url that SchemeInterceptor takes over; jumpUrl and jump lead to
 * it. jumpPage checks only for an empty url before starting the page with its switch flag.
 */
package lorlelin

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.platform.tuhuahua.bean.ComponentsItemBean
import com.platform.tuhuahua.module.common.NewWebViewActivity

/**
 * The app's routes into its web page (NewWebViewActivity).
 */
object Router {
    /** The query parameter that gives a page the logged-in user's token. */
    const val TOKEN = "token"

    /** The url with the user's token, or without one while logged out. */
    fun buildUrl(url: String): String {
        val uri = Uri.parse(url)
        // The query is cleared and refilled, so an old token is never carried over:
        // "a?x=1&token=old" becomes "a?x=1&token=new" when logged in, or "a?x=1" when logged out.
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            // A repeated parameter keeps all its values in their order; only the token is dropped.
            if (name != TOKEN) uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        if (LoginManager.isLogin()) builder.appendQueryParameter(TOKEN, LoginManager.getToken())
        return builder.build().toString()
    }

    /** Opens the url in the web page; a url that the app handles itself (tel:) goes there instead. */
    fun openUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty() || SchemeInterceptor.shouldHandleUrl(context, url)) return
        NewWebViewActivity.startWithUrl(context, buildUrl(url))
    }

    fun jumpUrl(context: Context, url: String?) = openUrl(context, url)

    /** A component's tap: opens its jumpArg. */
    fun jump(context: Context, bean: ComponentsItemBean?) = openUrl(context, bean?.jumpArg)

    /** Opens the url in the web page; switch: the main screen goes back to its home tab. */
    fun jumpPage(activity: Activity, url: String?, switch: Boolean) {
        if (url.isNullOrEmpty()) return
        NewWebViewActivity.startWithSwitch(activity, buildUrl(url), switch)
    }
}
