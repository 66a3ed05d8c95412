package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SettingsStore {
    public final Object lock = new Object();
    public String storedId;

    public void ensureLoaded() {
        throw new UnsupportedOperationException();
    }

    public boolean isFlagSet() {
        throw new UnsupportedOperationException();
    }

    public void setFlag(boolean flag) {
        throw new UnsupportedOperationException();
    }

    public void setStoredId(String id) {
        throw new UnsupportedOperationException();
    }
}
