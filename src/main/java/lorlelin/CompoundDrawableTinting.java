package lorlelin;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Lets a view tint its compound drawables, with the tint list and mode set and read separately.
 */
public interface CompoundDrawableTinting {

    void setSupportCompoundDrawablesTintList(@NonNull2 ColorStateList tint);

    @NonNull2
    ColorStateList getSupportCompoundDrawablesTintList();

    void setSupportCompoundDrawablesTintMode(@NonNull2 PorterDuff.Mode tintMode);

    @NonNull2
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();
}
