/*
 * Saves a web image to device storage, either from base64 data or from a URL. The public entry
 * points build a date-stamped file name, request both storage permissions, and show a loading
 * indicator. They then hand decoding, writing or copying to a TaskExecutor worker. Every outcome
 * is posted back to the UI thread, which dismisses the loading indicator and shows a success or
 * failure toast. The class can also build a popup with save and copy-link actions and keep it in
 * popup. The context must be an Activity, because results are posted through runOnUiThread on it.
 */
package lorlelin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.platform.tuhuahua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebPictureSaver {
    public static final String TAG = "zta";
    public Context context;
    public CommonPopup popup;

    public WebPictureSaver(Context context) {
        this.context = context;
    }

    public void saveBase64Picture(String data) {
        // The file name is a fixed prefix plus the formatted current date plus the suffix that
        // UrlUtils returns for an empty string.
        String newFileSaveName = "网页图片_保存日期_" + DateUtils.formatDate(new Date()) + UrlUtils.getFileSuffix("");
        saveBase64WithPermission(data, newFileSaveName);
    }

    public void saveBase64WithPermission(String data, String newFileSaveName) {
        // Null or empty data returns before any permission request or loading indicator.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        PermissionHelper.with(context).runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    // 两项存储权限均已授予
                    if (permissions != null && permissions.size() >= 2) {
                        // Work starts only when the granted list holds at least the two requested
                        // permissions. Otherwise nothing is shown and nothing is saved.
                        LoadingUtil.show(context);
                        // 存储数据
                        saveBase64Image(data, newFileSaveName);
                    }
                }).start();
    }

    private void saveBase64Image(String data, String newFileSaveName) {
        TaskExecutor.getInstance().execute(() -> {
            // Strips a data-URL header up to the first comma. For example,
            // "data:image/png;base64,AAAA" leaves "AAAA". Without a comma, indexOf gives -1 and
            // the whole string is kept.
            String base64Data = data.substring(data.indexOf(",") + 1);
            try {
                byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image. The compress call
                // below then throws, and the failure path runs.
                Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Above Android 10 the image goes through MediaStore under Pictures, with a
                // timestamp-based PNG name; newFileSaveName is used only by the file branch.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Long nowMillis = System.currentTimeMillis();
                    String timeStr = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(nowMillis));
                    String displayName = String.format("lcago_%s.png", timeStr);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "lcago");
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    // MediaStore dates are in seconds. For nowMillis 1700000000000, DATE_ADDED is
                    // 1700000000 and DATE_EXPIRES is one day later, 1700086400.
                    values.put(MediaStore.MediaColumns.DATE_ADDED, nowMillis / 1000);
                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, nowMillis / 1000);
                    values.put(MediaStore.MediaColumns.DATE_EXPIRES, (nowMillis + 86400000L) / 1000);
                    // A pending entry stays hidden from other apps until it is cleared after the
                    // bytes are written.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                    // 获取内容分解者
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        try (OutputStream outputStream = resolver.openOutputStream(uri)) { // 使用 try-with-resources 来自动关闭 outputStream
                            // A false return from compress is turned into an exception, so a
                            // failed encode reaches the delete-and-report path.
                            if (!image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                                throw new IOException("Failed to compress");
                            }
                        }
                        // Reusing the cleared values sends only the two changed columns: clearing
                        // pending and removing the expiry publishes the finished image.
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                        resolver.update(uri, values, null, null);
                        ((Activity) context).runOnUiThread(() -> {
                            LoadingUtil.dismiss();
                            // 提示保存成功
                            ToastUtils2.show(context, R.string.txt_picture_save_success);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 失败删除无效的insert
                        resolver.delete(uri, null, null);
                        ((Activity) context).runOnUiThread(() -> {
                            LoadingUtil.dismiss();
                            // 提示保存失败
                            ToastUtils2.show(context, R.string.txt_picture_save_failed);
                        });
                    }
                } else {
                    // 1、存储
                    File pictureFile = new File(AppPaths.picturePath + newFileSaveName);
                    if (!pictureFile.getParentFile().exists()) {
                        pictureFile.getParentFile().mkdirs();// 创建父目录
                    }
                    if (pictureFile.exists()) {
                        pictureFile.createNewFile();
                    }
                    try (FileOutputStream fos = new FileOutputStream(pictureFile)) {// 文件输出流
                        image.compress(Bitmap.CompressFormat.PNG, 100, fos);// 把位图输出到指定的文件中
                        fos.flush();
                    } catch (Exception e) {
                        // A partial file is deleted, and the exception is rethrown to the outer
                        // catch, which reports the failure toast.
                        pictureFile.delete();// 失败删除写了一半的文件
                        throw e;
                    }

                    ((Activity) context).runOnUiThread(() -> {
                        LoadingUtil.dismiss();
                        // 提示保存成功
                        ToastUtils2.show(context, R.string.txt_picture_save_success);
                        // 通知媒体库扫描新文件
                        try {
                            // The scan broadcast makes the new file visible to media apps. Its
                            // failure is only printed, after the success toast has already been
                            // shown.
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scannerIntent.setData(Uri.fromFile(pictureFile));
                            context.sendBroadcast(scannerIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                // Catches decode errors and rethrown file errors from both branches and reports
                // one failure toast.
                e.printStackTrace();
                ((Activity) context).runOnUiThread(() -> {
                    LoadingUtil.dismiss();
                    // 提示保存失败
                    ToastUtils2.show(context, R.string.txt_picture_save_failed);
                });
            }
        });

    }

    /**
     * Static accessor for the current popup field; the popup's click listeners are each given this
     * saver.
     */
    public static CommonPopup getPopup(WebPictureSaver webPictureSaver) {
        return webPictureSaver.popup;
    }

    public void saveUrlPicture(String url) {
        String newFileSaveName = "网页图片_保存日期_" + DateUtils.formatDate(new Date()) + UrlUtils.getFileSuffix(url);
        saveUrlWithPermission(url, newFileSaveName);
    }

    public void saveUrlWithPermission(String url, String newFileSaveName) {
        // Null or empty URLs are ignored before any permission request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PermissionHelper.with(context).runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    // 两项存储权限均已授予
                    if (permissions != null && permissions.size() >= 2) {
                        LoadingUtil.show(context);
                        // 存储数据
                        saveUrlImage(url, newFileSaveName);
                    }
                }).start();
    }

    private void saveUrlImage(String url, String newFileSaveName) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                // The image is loaded as a file and awaited with get() on the worker thread, so
                // the UI thread is not blocked while it downloads.
                File sourceFile = ImageLoader.with(context)
                        .asFile()
                        .load(url)
                        .submit()
                        .get();
                // The target path matches the one checked by fileExists, so a caller can test for
                // an earlier save with the same name.
                File targetFile = new File(AppPaths.picturePath + newFileSaveName);
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();// 创建父目录
                }
                if (targetFile.exists()) {
                    targetFile.createNewFile();
                }
                // The loaded file is copied, not moved, into the picture directory under the new
                // name.
                FileUtil.copyFile(sourceFile, targetFile);
                ((Activity) context).runOnUiThread(() -> {
                    LoadingUtil.dismiss();
                    // 提示保存成功
                    ToastUtils2.show(context, R.string.txt_picture_save_success);
                    // 通知媒体库扫描新文件
                    try {
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scannerIntent.setData(Uri.fromFile(targetFile));
                        context.sendBroadcast(scannerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                ((Activity) context).runOnUiThread(() -> {
                    LoadingUtil.dismiss();
                    // 提示保存失败
                    ToastUtils2.show(context, R.string.txt_picture_save_failed);
                });
            }
        });

    }

    public void showSavePopup(final String originUrl, final String newFileSaveName,
                              final CopyLinkCallback copyLinkCallback) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_save_web_picture, null);
        // Each call builds a new popup and overwrites the popup field, so getPopup returns the
        // most recently shown one.
        popup = new CommonPopup(context)
                .setContentView(popupView)
                .create();
        ImageView closeView = popupView.findViewById(R.id.iv_close);

        TextView titleView = popupView.findViewById(R.id.tv_title);
        TextView saveButton = popupView.findViewById(R.id.tv_btn1);
        TextView copyLinkButton = popupView.findViewById(R.id.tv_btn2);

        // 赋值
        titleView.setText("图片");
        saveButton.setText("保存图片");
        copyLinkButton.setText("复制链接");
        // 添加点击事件
        closeView.setOnClickListener(new ClosePopupListener(this));

        // The save listener gets the original URL and target name so it can start the save when
        // tapped.
        saveButton.setOnClickListener(new SavePictureListener(this, originUrl, newFileSaveName));

        copyLinkButton.setOnClickListener(new CopyLinkListener(this, copyLinkCallback));

        popup.show();
    }

    public boolean fileExists(String newFileSaveName) {
        // Checks the same AppPaths.picturePath location that the URL save and the older-version
        // base64 save write to.
        return FileUtil.exists(AppPaths.picturePath + newFileSaveName);
    }

    public interface CopyLinkCallback {
        void onCopyLink();
    }
}
