/*
 * Contract for views whose compound drawables take a tint list and a tint blend mode, each reached
 * through a non-null setter and getter pair.
 */
package lorlelin;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;

public interface CompoundDrawableTinting {

    void setSupportCompoundDrawablesTintList(@NonNull ColorStateList tint);

    @NonNull
    ColorStateList getSupportCompoundDrawablesTintList();

    void setSupportCompoundDrawablesTintMode(@NonNull PorterDuff.Mode tintMode);

    @NonNull
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();
}
