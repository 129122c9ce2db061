/*
 * Lets a view take a background tint as a color state list and a blend mode. Each may be null, and
 * each can be read back.
 */
package lorlelin;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableBackground {
    void setTintList(@Nullable ColorStateList colorStateList);

    @Nullable
    ColorStateList getTintList();

    void setTintMode(@Nullable PorterDuff.Mode mode);

    @Nullable
    PorterDuff.Mode getTintMode();
}
