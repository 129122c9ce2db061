/*
 * Snaps a view to a stored alpha whenever an attached animation ends, including after
 * cancellation.
 */
package lorlelin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AlphaResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final float alpha;

    public AlphaResetListener(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        // Overrides any opacity the animation left on the view.
        view.setAlpha(alpha);
    }
}
