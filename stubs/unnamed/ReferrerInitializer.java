package unnamed;

import android.content.Context;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ReferrerInitializer {
    public Context context;
    public ReferrerState referrerState;
    public static class ReferrerState {
        public boolean isConnected() {
            throw new UnsupportedOperationException();
        }
    }
    public ReferrerClient client;
    public Reporter unsampledReporter;
    public Reporter reporter;
}
