package lorlelin;

/**
 * 获取ViewModel
 */
public final class ViewModelFactory implements ViewModelProviderLite.ViewModelFactoryContract {

    @NonNull
    @Override
    public <T extends ViewModelLite> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored. A request for any other class fails with ClassCastException where
        // the caller uses the result.
        return (T)new ModelHost.HostViewModel();
    }
}
