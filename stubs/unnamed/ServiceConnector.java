package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ServiceConnector {
    public ConsentServiceClient service;
    public ServiceLogger logger;
    public Object connection;
    public AppContext context;
    public boolean bound;
    public PendingTasks pendingTasks;
    public static class PendingTasks {
        public void clear() {
            throw new UnsupportedOperationException();
        }
    }
    public void markActive() {
        throw new UnsupportedOperationException();
    }
}
