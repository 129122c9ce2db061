/*
 * Gives version-guarded access to the quick-scale setting of ScaleGestureDetector. Below KitKat
 * the setter does nothing and the getter reports false. The deprecated Object overloads cast and
 * delegate to the typed ones, so passing any other type throws ClassCastException.
 */
package lorlelin;

import android.os.Build;
import android.view.ScaleGestureDetector;

public final class ScaleGestureDetectorCompat {
    @Deprecated
    public static void setQuickScaleEnabled(Object scaleGestureDetector, boolean enabled) {
        setQuickScaleEnabled((ScaleGestureDetector)scaleGestureDetector, enabled);
    }

    public static void setQuickScaleEnabled(ScaleGestureDetector scaleGestureDetector, boolean enabled) {
        // The quick-scale methods of ScaleGestureDetector exist only from API 19 (KitKat), so
        // older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scaleGestureDetector.setQuickScaleEnabled(enabled);
        }

    }

    @Deprecated
    public static boolean isQuickScaleEnabled(Object scaleGestureDetector) {
        return isQuickScaleEnabled((ScaleGestureDetector)scaleGestureDetector);
    }

    public static boolean isQuickScaleEnabled(ScaleGestureDetector scaleGestureDetector) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? scaleGestureDetector.isQuickScaleEnabled() : false;
    }
}
