/*
 * Static status bar helpers that act on an Activity's window. setImmersive, which setupStatusBar
 * simply calls, lays the content under a transparent bar. Icon colour goes through
 * WindowInsetsControllerCompat, setStatusBarMode sets whether the decor fits the system windows,
 * and the height comes from BaseActivity.
 */
package lorlelin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.platform.tuhuahua.base.page.BaseActivity;

/**
 * Status bar helpers: its height, a transparent bar that the content runs under, and dark or light
 * icons on it.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return BaseActivity.getStatusBarHeight(context);
    }

    /** Content is laid out under a transparent status bar. */
    public static void setImmersive(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar draws its own scrim and ignores setStatusBarColor, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent colour to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN puts the content under the bar; LAYOUT_STABLE keeps the insets the
        // same when the bars hide, so the layout doesn't jump.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupStatusBar(Activity activity) {
        setImmersive(activity);
    }

    /** true: dark icons for a light background. */
    public static void setLightMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setLightStatusBar(Activity activity, Boolean isLight) {
        // A null Boolean counts as false, which gives light icons.
        setLightMode(activity, isLight != null && isLight);
    }

    /** true: dark icons on the bar, false: light ones. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // dark is passed straight on as light, so true here gives the same dark icons as
        // setLightMode(true).
        setLightMode(activity, dark);
    }

    /** true: the content is fitted below the bar instead of running under it. */
    public static void setStatusBarMode(Activity activity, boolean fitsSystemWindows) {
        // false, together with setImmersive's flags, lets the content draw under the bars; true
        // lays it out below them.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), fitsSystemWindows);
    }
}
