package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8, TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class EventLogger {
    public void checkThread() {
        throw new UnsupportedOperationException();
    }
    public void checkInitialized() {
        throw new UnsupportedOperationException();
    }
    public AppContext appContext;
    public EventInterceptor eventInterceptor;
    public void ensureWorkerThread() {
        throw new UnsupportedOperationException();
    }
    public DeepLinkFetcher deepLinkFetcher;
    public void checkOnThread() {
        throw new UnsupportedOperationException();
    }
    public <R> R flush() {
        throw new UnsupportedOperationException();
    }
    public SessionTracker sessionTracker;
    public void logEvent(String a0, String a1, Bundle a2) {
        throw new UnsupportedOperationException();
    }
    public AppInstanceId appInstanceId;
    public static class AppInstanceId {
        public void set(String a0) {
            throw new UnsupportedOperationException();
        }
    }
    public LoggerContext context;
    public PendingPoster pendingPoster;
    public static class PendingPoster {
        public void cancel() {
            throw new UnsupportedOperationException();
        }
    }
}
