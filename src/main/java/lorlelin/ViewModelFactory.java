/*
 * ViewModelProvider factory that ignores the requested class and builds a new
 * ModelHost.HostViewModel on each call.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 获取ViewModel
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T)new ModelHost.HostViewModel();
    }
}
