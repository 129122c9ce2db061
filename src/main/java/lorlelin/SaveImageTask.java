/*
 * Saves the shared ImageSaver bitmap to the gallery. When the stored URL is non-empty, it first
 * replaces that bitmap with one downloaded from the URL; with an empty URL, the bitmap already
 * held is saved. One message is shown after saving and another when any exception is caught. In
 * every case a message is then sent to ImageSaver's handler.
 */
package lorlelin;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SaveImageTask implements Runnable {
    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(ImageSaver.getImageUrl())) {
                URL url = new URL(ImageSaver.getImageUrl());
                InputStream inputStream = url.openStream();
                ImageSaver.setBitmap(BitmapFactory.decodeStream(inputStream));
                inputStream.close();
            }
            ImageSaver.saveToGallery(ImageSaver.getBitmap());
            ImageSaver.showMessage("\u56fe\u7247\u4fdd\u5b58\u6210\u529f\uff01");
        } catch (IOException e) {
            ImageSaver.showMessage("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25\uff01");
            e.printStackTrace();
        } catch (Exception e) {
            ImageSaver.showMessage("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25\uff01");
            e.printStackTrace();
        }
        ImageSaver.getHandler().sendMessage(ImageSaver.getHandler().obtainMessage());
    }
}
