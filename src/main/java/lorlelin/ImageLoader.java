/*
 * Thin static wrappers around Glide.
 */
package lorlelin;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Images through Glide: with(context) is Glide's request manager, load(view, url) shows a URL's
 * image in a view.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static void load(ImageView view, String url) {
        // Glide.with(view) ties the request to the lifecycle of the view's host, and into(view)
        // cancels any earlier load into the same view.
        Glide.with(view).load(url).into(view);
    }
}
