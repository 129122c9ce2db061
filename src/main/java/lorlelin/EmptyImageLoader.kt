/*
 * Wraps the two Kotlin lambdas in an ImageSizeUtils.ImageSizeCallback, so callers of
 * ImageSizeUtils.loadImage can pass plain functions instead of an object.
 */
package lorlelin

import android.content.Context

/**
 * Loads an image only for its size (ImageSizeUtils.loadImage): callback gets the size,
 * emptyCallback the error.
 */
object EmptyImageLoader {

    fun load(
        url: String,
        context: Context,
        callback: (ImageSizeUtils.ImageSize) -> Unit,
        emptyCallback: (String?) -> Unit
    ) {
        // Nothing here changes thread, so each lambda runs on whatever thread ImageSizeUtils
        // delivers its result on.
        ImageSizeUtils.loadImage(context, url, object : ImageSizeUtils.ImageSizeCallback {
            override fun onSuccess(size: ImageSizeUtils.ImageSize) = callback(size)

            override fun onError(error: String?) = emptyCallback(error)
        })
    }
}
