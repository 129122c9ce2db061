/*
 * Declares a data-binding mapping so that the android:onChronometerTick attribute on a Chronometer
 * in a layout is applied through setOnChronometerTickListener.
 */
package lorlelin;

import android.widget.Chronometer;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(
                type = Chronometer.class,
                attribute = "android:onChronometerTick",
                method = "setOnChronometerTickListener")
})
public class ChronometerBindingAdapter {
}
