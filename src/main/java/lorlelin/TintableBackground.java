package lorlelin;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.RestrictTo;

/**
 * Tint list and mode accessors; both accept and may return null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableBackground {
    void setTintList(@MayBeNull ColorStateList colorStateList);

    @MayBeNull
    ColorStateList getTintList();

    void setTintMode(@MayBeNull PorterDuff.Mode mode);

    @MayBeNull
    PorterDuff.Mode getTintMode();
}
