package lorlelin;

/**
 * Redeclares all six lifecycle methods with a non-null owner; implementers must provide each.
 */
public interface LifecycleCallbacks extends LifecycleStateObserver {

    @Override
    void onCreate(@NotNullParam LifecycleOwnerLite owner);

    @Override
    void onResume(@NotNullParam LifecycleOwnerLite owner);

    @Override
    void onPause(@NotNullParam LifecycleOwnerLite owner);

    @Override
    void onDestroy(@NotNullParam LifecycleOwnerLite owner);

    @Override
    void onStart(@NotNullParam LifecycleOwnerLite owner);

    @Override
    void onStop(@NotNullParam LifecycleOwnerLite owner);

}
