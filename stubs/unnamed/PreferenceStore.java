package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LevelAction, LongPreference, TaskRunnable10), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class PreferenceStore {
    public ChannelState deepLinkRetrieved;
    public LongPreference deepLinkRetries;
    public Object getPreferences() {
        throw new UnsupportedOperationException();
    }
    public CachedReferrer cachedReferrer;
    public static class CachedReferrer {
        public void set(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
    public ReferrerTimestamp referrerTimestamp;
    public static class ReferrerTimestamp {
        public <R> R get() {
            throw new UnsupportedOperationException();
        }
        public void set(int a0) {
            throw new UnsupportedOperationException();
        }
    }
}
