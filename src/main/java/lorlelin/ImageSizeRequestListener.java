/*
 * Glide calls one of the two methods per request. Each returns false, so Glide still does its
 * usual work, setting the resource on the target or showing the error placeholder.
 */
package lorlelin;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hands a loaded image's size, or the load's error, to the callback of ImageSizeUtils.loadImage.
 */
public class ImageSizeRequestListener implements RequestListener<Drawable> {
    public final ImageSizeUtils.ImageSizeCallback callback;

    public ImageSizeRequestListener(ImageSizeUtils.ImageSizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // GlideException may be null, in which case a fixed message is passed instead.
        callback.onError(e == null ? "load failed" : e.getMessage());
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // A drawable with no intrinsic size, such as a plain color, reports -1, so callers may
        // receive -1 here.
        callback.onSuccess(new ImageSizeUtils.ImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
        return false;
    }
}
