package unnamed;

import android.media.AudioManager;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LevelAction), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ViewabilityCallback {
    public AtomicBoolean pending;
    public AudioManager audioManager;
    public LastVolume lastVolume;
    public static class LastVolume {
        public <R> R getAndSet(Float a0) {
            throw new UnsupportedOperationException();
        }
    }
    public android.os.Handler handler;
}
