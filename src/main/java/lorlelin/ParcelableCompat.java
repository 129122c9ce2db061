/*
 * Turns creator callbacks that take a class loader into a standard Parcelable creator. Both parcel
 * reads and array creation go to the callbacks.
 */
package lorlelin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

@Deprecated
public final class ParcelableCompat {
    @Deprecated
    public static <T> Parcelable.Creator<T> creatorOf(ParcelableCompatCreatorCallbacks<T> callbacks) {
        return new DelegatingCreator(callbacks);
    }

    static class DelegatingCreator<T> implements Parcelable.ClassLoaderCreator<T> {
        public final ParcelableCompatCreatorCallbacks<T> delegate;

        public DelegatingCreator(ParcelableCompatCreatorCallbacks<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T createFromParcel(Parcel source) {
            // This variant receives no class loader, so it passes null to the callbacks.
            return this.delegate.createFromParcel(source, null);
        }

        @Override
        public T[] newArray(int n) {
            // The array is created by the callbacks, so its element type is theirs to choose.
            return this.delegate.newArray(n);
        }

        @Override
        public T createFromParcel(Parcel source, ClassLoader loader) {
            return this.delegate.createFromParcel(source, loader);
        }
    }
}
