package lorlelin;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a URL in the app's web page (NewWebViewActivity, by its class name).
 */
public class WebPageLauncher {

    public static final WebPageLauncher INSTANCE = new WebPageLauncher();

    public void open(Context context, String url) {
        Intent intent = new Intent().setClassName(context, "com.platform.tuhuahua.module.common.NewWebViewActivity");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
