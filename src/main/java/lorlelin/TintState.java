/*
 * Holds the shareable state of a tint-wrapping drawable: the wrapped drawable's constant state,
 * the tint list and mode, and extra changing-configuration bits. newDrawable builds a new wrapper
 * from it, using the API 21 subclass on Lollipop and later.
 */
package lorlelin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TintState extends Drawable.ConstantState {
    public int mChangingConfigurations;
    public Drawable.ConstantState mDrawableState;
    public ColorStateList mTint = null;
    public PorterDuff.Mode mTintMode = WrappedDrawable.DEFAULT_TINT_MODE;

    /**
     * A copy shares the same wrapped state and tint list references. A null original leaves no
     * tint and the default tint mode.
     */
    public TintState(@Nullable TintState orig) {
        if (orig != null) {
            this.mChangingConfigurations = orig.mChangingConfigurations;
            this.mDrawableState = orig.mDrawableState;
            this.mTint = orig.mTint;
            this.mTintMode = orig.mTintMode;
        }
    }

    public boolean hasDrawableState() {
        return this.mDrawableState != null;
    }

    @Override
    public int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.mDrawableState;
        // Combines this state's bits with the wrapped state's, so 0x1 | 0x4 gives 0x5. With no
        // wrapped state, only this state's bits count.
        return this.mChangingConfigurations | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override
    @NonNull
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    @NonNull
    public Drawable newDrawable(@Nullable Resources res) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new WrappedDrawableApi21(this, res) : new WrappedDrawable(this, res);
    }
}
