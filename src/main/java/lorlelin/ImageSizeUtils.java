/*
 * Finds an image's pixel width and height without decoding its pixels. One route opens an HTTP
 * connection and reads only the bitmap bounds, either on the calling thread or on a shared cached
 * thread pool. Another route preloads through ImageLoader with a listener that reports to an
 * ImageSizeCallback. Network failures are logged and turned into a -1 by -1 size instead of being
 * thrown, so callers check isValid.
 */
package lorlelin;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片尺寸获取工具类
 */
public class ImageSizeUtils {
    
    public static final String TAG = "ImageSizeUtils";
    
    // 线程池用于网络操作
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    
    /**
     * 图片尺寸信息
     */
    public static class ImageSize {
        public int width;
        public int height;
        
        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
        
        public int getWidth() {
            return width;
        }
        
        public int getHeight() {
            return height;
        }
        
        /**
         * False for the -1 by -1 failure result and for any zero side.
         */
        public boolean isValid() {
            return width > 0 && height > 0;
        }
        
        @Override
        public String toString() {
            return "ImageSize{width=" + width + ", height=" + height + "}";
        }
    }
    
    /**
     * 回调接口
     */
    public interface ImageSizeCallback {
        void onSuccess(ImageSize size);
        void onError(String error);
    }
    
    /**
     * 异步获取图片尺寸，API 24 以下返回 null
     * @param imageUrl 图片地址
     * @return CompletableFuture<ImageSize>
     */
    public static CompletableFuture<ImageSize> getImageSizeAsync(String imageUrl) {
        // Below API 24 no future is created and null is returned, so callers must check for null
        // before chaining.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Runs on the shared cached pool, which adds threads as needed, rather than on the
            // common ForkJoin pool.
            return  CompletableFuture.supplyAsync(() -> {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    
                    InputStream input = connection.getInputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the header is read: decodeStream returns no bitmap but fills outWidth
                    // and outHeight, which become -1 when the data cannot be decoded.
                    options.inJustDecodeBounds = true;
                    
                    BitmapFactory.decodeStream(input, null, options);
                    
                    input.close();
                    connection.disconnect();
                    
                    return new ImageSize(options.outWidth, options.outHeight);
                    
                } catch (IOException e) {
                    // Any IOException, a malformed URL included, becomes a logged -1 by -1 size,
                    // so the future completes normally.
                    Log.e(TAG, "获取图片尺寸失败: " + e.getMessage());
                    return new ImageSize(-1, -1);
                }
            }, executor);
        }
        return null;
    }
    
    /**
     * 同步获取图片尺寸（不推荐在主线程使用）
     * @param imageUrl 图片地址
     * @return ImageSize
     */
    public static ImageSize getImageSize(String imageUrl) {
        // Same steps on the calling thread, which blocks for the whole connection and read.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            
            InputStream input = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            
            BitmapFactory.decodeStream(input, null, options);
            
            input.close();
            connection.disconnect();
            
            return new ImageSize(options.outWidth, options.outHeight);
            
        } catch (IOException e) {
            Log.e(TAG, "同步获取图片尺寸失败: " + e.getMessage());
            return new ImageSize(-1, -1);
        }
    }
    
    
    /**
     * 加载图片，并通过回调返回结果
     * @param imageUrl 图片地址
     * @param callback 回调
     */
    public static void loadImage(Context context, String imageUrl,ImageSizeCallback callback) {
        // A null context or a destroyed activity returns without calling back, so the callback
        // never fires in those cases.
        if (context == null){
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // preload fetches the image without a target view; the outcome reaches the callback
        // through ImageSizeRequestListener.
        ImageLoader.with(context).load(imageUrl).addListener(new ImageSizeRequestListener(callback)).preload();
    }
    
    /**
     * 清理资源
     */
    public static void shutdown() {
        // The pool is static and is never recreated, so getImageSizeAsync calls made after this
        // are rejected by it.
        executor.shutdown();
    }
}
