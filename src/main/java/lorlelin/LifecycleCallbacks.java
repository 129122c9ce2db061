/*
 * Redeclares the six DefaultLifecycleObserver callbacks as abstract methods. Implementers must
 * therefore write every one, instead of inheriting the empty defaults that
 * DefaultLifecycleObserver provides.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks extends DefaultLifecycleObserver {

    @Override
    void onCreate(@NonNull LifecycleOwner owner);

    @Override
    void onResume(@NonNull LifecycleOwner owner);

    @Override
    void onPause(@NonNull LifecycleOwner owner);

    @Override
    void onDestroy(@NonNull LifecycleOwner owner);

    @Override
    void onStart(@NonNull LifecycleOwner owner);

    @Override
    void onStop(@NonNull LifecycleOwner owner);

}
