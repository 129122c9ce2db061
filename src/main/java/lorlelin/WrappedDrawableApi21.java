/*
 * Adds nothing to WrappedDrawable; it only passes the state and resources on to its constructor.
 */
package lorlelin;

import android.content.res.Resources;

/**
 * The WrappedDrawable that TintState makes on API 21 and later.
 */
public class WrappedDrawableApi21 extends WrappedDrawable {
    public WrappedDrawableApi21(TintState state, Resources res) {
        super(state, res);
    }
}
