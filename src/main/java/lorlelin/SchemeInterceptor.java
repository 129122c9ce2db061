/*
 * Decides whether a URL is handled here: tel: links are dialed through PhoneCallUtil and reported
 * as handled.
 */
package lorlelin;

import android.content.Context;
import android.net.Uri;

import java.util.Objects;

/**
 * @describe：Scheme拦截器实现类
 * <p>
 * 处理 tel: 链接的拨号。
 */
public class SchemeInterceptor extends BaseInterceptor {
    
    public static final String DOMAIN_PREFIX = "com.zhonghua";

    /**
     * 判断是否处理URL跳转
     * @param context 上下文
     * @param url URL地址
     * @return true:已处理，false:未处理
     */
    public static boolean shouldHandleUrl(Context context, String url){
        // URLs that contain the domain prefix always return false, whether or not a host parses,
        // so they are never dialed even when they start with tel:.
        if (url.contains(DOMAIN_PREFIX)) {
            String host = Uri.parse(url).getHost();
            if (ResultCodeUtil.isEmpty(host)) {
                
                return false;
            }
            Objects.requireNonNull(host);
            return false;
        }
        if (url.startsWith("tel:")) {
            PhoneCallUtil.callPhone(context, url);
            return true;
        }
        return false;
    }
}
