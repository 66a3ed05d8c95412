package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

// Leaves the loudness parameters for the codec unchanged.
public final class IdentityLoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    /**
     * Returning the same bundle applies the update the controller proposed without changing any
     * key.
     */
    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle outgoing) {
        return outgoing;
    }
}
