package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LevelAction, LongPreference, TaskRunnable10, SessionTracker), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class PreferenceStore {
    public ChannelState deepLinkRetrieved;
    public LongPreference deepLinkRetries;
    public android.content.SharedPreferences getPreferences() {
        throw new UnsupportedOperationException();
    }
    public StringPreference cachedReferrer;
    public static class CachedReferrer {
        public void set(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
    public ReferrerTimestamp referrerTime;
    public static class ReferrerTimestamp {
        public long get() {
            throw new UnsupportedOperationException();
        }
        public void set(long a0) {
            throw new UnsupportedOperationException();
        }
    }
}
