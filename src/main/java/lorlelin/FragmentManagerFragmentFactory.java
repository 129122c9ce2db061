package lorlelin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Creates fragments by class name through the fragment manager given at construction. Each factory
 * is tied to that one manager.
 */
public class FragmentManagerFragmentFactory extends BaseFragmentFactory {

    public final FragmentManager fragmentManager;

    public FragmentManagerFragmentFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        // Delegates to the manager's host; the given class loader is not used.
        return fragmentManager.x().a(fragmentManager.x().c(), className, null);
    }
}
