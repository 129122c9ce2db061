/*
 * Wraps a VolumeProviderCompat in a platform VolumeProvider. The constructor passes the control
 * type, maximum and current volume to the platform class, and both volume requests are handed
 * unchanged to the callback.
 */
package lorlelin;

import android.media.VolumeProvider;

import androidx.media.VolumeProviderCompat;

/**
 * Forwards volume requests to a {@link VolumeProviderCompat}.
 */
public final class CallbackVolumeProvider extends VolumeProvider {

    public final VolumeProviderCompat mCallback;

    public CallbackVolumeProvider(int volumeControl, int maxVolume, int currentVolume,
                                  VolumeProviderCompat callback) {
        super(volumeControl, maxVolume, currentVolume);
        mCallback = callback;
    }

    @Override
    public void onAdjustVolume(int direction) {
        mCallback.onAdjustVolume(direction);
    }

    @Override
    public void onSetVolumeTo(int volume) {
        mCallback.onSetVolumeTo(volume);
    }
}
