/*
 * Forwards each ValueAnimator frame to a fraction callback, passing getAnimatedFraction(), the
 * fraction used for that frame.
 */
package lorlelin;

import android.animation.ValueAnimator;

public class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FractionAnimation.FractionCallback listener;

    public FractionUpdateListener(FractionAnimation.FractionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onFractionChanged(animation.getAnimatedFraction());
    }
}
