/*
 * Version-gated helpers for a Window: look up a required view, toggle whether the decor fits
 * system windows, and get an insets controller. Each method checks SDK_INT and routes to a nested
 * class holding the API 30 or API 16 calls, or to a fallback for older releases.
 */
package lorlelin;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowCompatUtils {
    public static final int FIRST_MODE = 8;
    public static final int SECOND_MODE = 9;
    public static final int THIRD_MODE = 10;

    @NonNull
    public static <T extends View> T requireViewByIdCompat(@NonNull Window window, @IdRes int id) {
        // From API 28 the platform method does the lookup and throws itself when the id is absent.
        // Below that the same contract is rebuilt by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return window.requireViewById(id);
        }
        // Unchecked cast: a view of a class other than T surfaces as a ClassCastException at the
        // caller's assignment, not here.
        T view = (T) window.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Window");
        }
        return view;
    }

    /**
     * Below API 16 neither branch runs, so the call does nothing.
     */
    public static void setFitsSystemWindowsCompat(@NonNull Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setDecorFitsSystemWindows(window, enabled);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Api16Impl.setSystemUiFlags(window, enabled);
        }
    }

    @NonNull
    public static WindowInsetsControllerCompat getInsetsControllerCompat(@NonNull Window window, @NonNull View view) {
        // Below API 30 a compat controller is built from the window and the given view. From API
        // 30 the view argument is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Api30Impl.getInsetsController(window);
        }
        return new WindowInsetsControllerCompat(window, view);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private static class Api30Impl {
        public Api30Impl() {
        }

        public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }

        public static WindowInsetsControllerCompat getInsetsController(@NonNull Window window) {
            WindowInsetsController windowInsetsController = window.getInsetsController();
            // A null from the platform is passed back to the caller unchanged.
            if (windowInsetsController != null) {
                return WindowInsetsControllerCompat.toWindowInsetsControllerCompat(windowInsetsController);
            }
            return null;
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private static class Api16Impl {
        public Api16Impl() {
        }

        public static void setSystemUiFlags(@NonNull Window window, boolean decorFitsSystemWindows) {
            View view = window.getDecorView();
            int flags = view.getSystemUiVisibility();
            // 0x700: layout stable, layout hide navigation and layout fullscreen flags
            if (decorFitsSystemWindows) {
                // -1793 equals ~1792, so enabled clears the three 0x700 bits and disabled sets
                // them, leaving other flags intact. For example, 0x704 becomes 0x004 when enabled.
                flags &= -1793;
            } else {
                flags |= 1792;
            }
            view.setSystemUiVisibility(flags);
        }
    }
}
