package lorlelin;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * Property wrapper around the view's y position, handled by the
 * {@link View#setY(float)} and {@link View#getY()} methods.
 */
public final class YTranslationProperty extends FloatPropertyCompat<View> {

    /**
     * Reading and writing the value go through the two overrides below.
     */
    public YTranslationProperty(String name) {
        super(name);
    }

    @Override
    public void setValue(View view, float value) {
        view.setY(value);
    }

    @Override
    public float getValue(View view) {
        return view.getY();
    }
}
