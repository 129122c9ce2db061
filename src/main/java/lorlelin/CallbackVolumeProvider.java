package lorlelin;

import android.media.VolumeProvider;

/**
 * Forwards volume requests to a {@link VolumeProviderSupport.VolumeCallback}.
 */
public final class CallbackVolumeProvider extends VolumeProvider {

    public final VolumeProviderSupport.VolumeCallback mCallback;

    /**
     * The callback must not be null; both volume requests call it without a check.
     */
    public CallbackVolumeProvider(int volumeControl, int maxVolume, int currentVolume,
                                  VolumeProviderSupport.VolumeCallback callback) {
        // Control type, maximum and current volume go to the platform provider unchanged.
        super(volumeControl, maxVolume, currentVolume);
        mCallback = callback;
    }

    @Override
    public void onAdjustVolume(int direction) {
        mCallback.adjustVolume(direction);
    }

    @Override
    public void onSetVolumeTo(int volume) {
        mCallback.setVolumeTo(volume);
    }
}
