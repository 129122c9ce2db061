/*
 * All state is static. save stores the context, URL and bitmap and exposes them through the
 * getters, then shows the loading indicator and queues SaveImageTask on TaskExecutor. The
 * main-thread handler dismisses the indicator on any message it receives, and it also runs the
 * toasts from showMessage. saveToGallery and showMessage use the stored context, so save must run
 * first, and a later save replaces all three fields.
 */
package lorlelin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

/**
 * Saves a picture to the pictures path: save(context, url, bitmap) runs SaveImageTask off the main
 * thread, which downloads the URL (or takes the bitmap when there is none), stores it and tells
 * the user; the loading indicator shown meanwhile goes when the task's message reaches the handler.
 */
public class ImageSaver {
    private static Context context;
    private static String imageUrl;
    private static Bitmap bitmap;
    /**
     * Any message dismisses the loading indicator, whatever its what value; returning true marks
     * the message handled.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        LoadingUtil.dismiss();
        return true;
    });

    public static void save(Context context, String imageUrl, Bitmap bitmap) {
        ImageSaver.context = context;
        ImageSaver.imageUrl = imageUrl;
        ImageSaver.bitmap = bitmap;
        LoadingUtil.show(context);
        TaskExecutor.getInstance().execute(new SaveImageTask());
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setBitmap(Bitmap bitmap) {
        ImageSaver.bitmap = bitmap;
    }

    public static Handler getHandler() {
        return handler;
    }

    /** Stores the bitmap as a PNG in the pictures path and has the gallery scan it. */
    public static void saveToGallery(Bitmap bitmap) throws IOException {
        File file = new File(AppPaths.picturePath + "IMG_" + DateUtils.formatDate(new Date()) + ".png");
        // Creates any missing folders on the pictures path before the stream opens the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sent after the stream has closed, so the scanner sees the finished PNG.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** A toast, from any thread. */
    public static void showMessage(String message) {
        handler.post(() -> ToastUtils2.show(context, message));
    }
}
