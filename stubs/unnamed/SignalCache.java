package unnamed;

import android.util.Pair;
import java.util.HashMap;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SignalCache {
    public Cached cached;
    public static class Cached {
        public <R> R get(Boolean a0) {
            throw new UnsupportedOperationException();
        }
    }
    public void deliver(CachedSignal a0, Pair a1, boolean a2) {
        throw new UnsupportedOperationException();
    }
    public HashMap pending;
}
