/*
 * Supplies a fixed epicenter to transitions: onGetEpicenter ignores the transition it is given and
 * returns the Rect passed to the constructor, which is kept together with its owning
 * implementation.
 */
package lorlelin;

import android.graphics.Rect;
import android.transition.Transition;

import androidx.fragment.app.FragmentTransitionImpl;

/**
 * 辐射点持有者
 */
public class EpicenterHolder extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final FragmentTransitionImpl owner;

    public EpicenterHolder(FragmentTransitionImpl owner, Rect epicenter) {
        this.owner = owner;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
