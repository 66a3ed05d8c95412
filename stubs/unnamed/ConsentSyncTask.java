package unnamed;

import android.content.ComponentName;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner6), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ConsentSyncTask extends ServiceConnector {
    public Owner owner;
    public static class Owner {
        public android.content.Context context;
    }
    public void handleDisconnect(ComponentName a0) {
        throw new UnsupportedOperationException();
    }
    public AppContext appContext;
    public ConsentServiceClient consentService;
    public <R> R buildAppInfo(boolean a0) {
        throw new UnsupportedOperationException();
    }
    public void markServiceUsed() {
        throw new UnsupportedOperationException();
    }
    public ConsentServiceClient serviceClient;
    public App app;
    public static class App {
    }
    public void afterServiceCall() {
        throw new UnsupportedOperationException();
    }
    public void begin() {
        throw new UnsupportedOperationException();
    }
    public void verify() {
        throw new UnsupportedOperationException();
    }
    public <R> R getMetadata(boolean a0) {
        throw new UnsupportedOperationException();
    }
    public void runTask(TaskRunnable8 a0) {
        throw new UnsupportedOperationException();
    }
}
