package lorlelin;

import android.view.View;

/**
 * Property wrapper around the view's y position, handled by the
 * {@link View#setY(float)} and {@link View#getY()} methods.
 */
public final class YTranslationProperty extends PropertyAnimation.ViewProperty {

    /**
     * The second superclass argument is null. Reading and writing the value go through the two
     * overrides below.
     */
    public YTranslationProperty(String name) {
        super(name, null);
    }

    @Override
    public void setValue(View object, float value) {
        object.setY(value);
    }

    @Override
    public float getValue(View object) {
        return object.getY();
    }
}
