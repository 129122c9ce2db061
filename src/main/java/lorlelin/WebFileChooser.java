/*
 * A singleton holding at most one pending callback of each kind: each entry point answers any
 * older pending one with null, starts the picker with REQUEST_CODE, and onActivityResult later
 * delivers the picked URI and clears both slots.
 */
package lorlelin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A web page's file upload: opens the system's file picker for the page's file input and hands
 * the picked file back to the page's callback.
 */
public class WebFileChooser {
    /** The request code of the picker; the web page passes its result back with it. */
    public static final int REQUEST_CODE = 17;
    private static final WebFileChooser INSTANCE = new WebFileChooser();

    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;

    public static WebFileChooser getInstance() {
        return INSTANCE;
    }

    /** The file input of WebViews before Android 5: one file of the accepted type. */
    public boolean openFileChooser(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (callback == null) {
            return false;
        }
        // An older pending callback is answered with null first, so each callback gets exactly one
        // answer.
        deliver(null);
        fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    public boolean showFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                   WebChromeClient.FileChooserParams params) {
        if (callback == null) {
            return false;
        }
        // A callback that is already stored, as awaitPermission stores it while the permission is
        // asked, is kept; answering it with null here would end that upload before the picker
        // opens.
        if (callback != filesCallback) {
            deliver(null);
        }
        filesCallback = callback;
        // Without params the picker offers any openable file, like the older path with no accept
        // type.
        Intent intent = params != null ? params.createIntent()
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    /** Hands the picked file to the waiting page; false when the result isn't the picker's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, or nothing waiting, leaves the result to the activity's other
        // handlers.
        if (requestCode != REQUEST_CODE || (fileCallback == null && filesCallback == null)) {
            return false;
        }
        // A cancelled pick or a missing intent delivers null, which tells the page that no file
        // was chosen.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        deliver(uri);
        return true;
    }

    /** The page's file input waits for the camera permission: a denial answers it with none. */
    public void awaitPermission(ValueCallback<Uri[]> callback) {
        deliver(null);
        filesCallback = callback;
    }

    /** No file comes: the waiting page gets none, so that its input can be used again. */
    public void onPermissionDenied() {
        deliver(null);
    }

    /** Camera and microphone go only to pages of the app's server or over https. */
    public boolean isAllowedOrigin(String url) {
        Uri origin = Uri.parse(url);
        String server = Uri.parse(ContextInitializer.getInstance().getContext()
                .getString(R.string.server_base_url)).getHost();
        // For example, an https page of any host passes, while an http page passes only when its
        // host equals the host of server_base_url.
        return "https".equals(origin.getScheme()) || TextUtils.equals(server, origin.getHost());
    }

    /**
     * Both slots are cleared after answering, so a callback never receives two values from here.
     */
    private void deliver(Uri uri) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uri);
        }
        if (filesCallback != null) {
            filesCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        fileCallback = null;
        filesCallback = null;
    }
}
