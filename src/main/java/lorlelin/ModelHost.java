/*
 * HostViewModel is an empty ViewModel with no state or clean-up of its own.
 */
package lorlelin;

import androidx.lifecycle.ViewModel;

/**
 * Holds the view model that ViewModelFactory makes (the loader library keeps its own
 * LoaderManagerImpl.LoaderViewModel package-private).
 */
public class ModelHost {
    public static class HostViewModel extends ViewModel {
    }
}
