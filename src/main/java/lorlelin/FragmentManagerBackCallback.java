package lorlelin;

import androidx.fragment.app.FragmentManager;

/**
 * Back-press callback that hands each press to the fragment manager; enabled starts as given.
 */
public class FragmentManagerBackCallback extends BackPressCallback {
    public final FragmentManager fragmentManager;

    public FragmentManagerBackCallback(FragmentManager manager, boolean enabled) {
        super(enabled);
        this.fragmentManager = manager;
    }

    @Override
    public void handleBackPressed() {
        this.fragmentManager.D();
    }
}
