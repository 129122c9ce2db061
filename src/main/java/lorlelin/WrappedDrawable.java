/*
 * Builds its inner drawable from the TintState's constant state for the given resources, tints it
 * when the state has a tint, and forwards drawing, bounds, alpha and color filter to it.
 */
package lorlelin;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the drawable of a TintState with the state's tint (core keeps its own WrappedDrawableApi14
 * constructors package-private).
 */
public class WrappedDrawable extends Drawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final TintState mState;
    public final Drawable mDrawable;

    public WrappedDrawable(TintState state, Resources res) {
        mState = state;
        // A state without a drawable leaves mDrawable null; every override then does nothing, and
        // opacity reports transparent.
        mDrawable = state.mDrawableState != null ? state.mDrawableState.newDrawable(res) : null;
        if (mDrawable != null && state.mTint != null) {
            mDrawable.setTintList(state.mTint);
            mDrawable.setTintMode(state.mTintMode);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The inner drawable draws inside its own bounds, so it must follow every bounds change of
        // the wrapper.
        if (mDrawable != null) {
            mDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mDrawable != null) {
            mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mDrawable != null) {
            mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return mDrawable != null ? mDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        // Returning the shared state lets callers make another wrapper from it with the same tint.
        return mState;
    }
}
