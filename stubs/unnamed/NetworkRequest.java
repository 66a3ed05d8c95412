package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class NetworkRequest {
    public void markDelivered() {
        throw new UnsupportedOperationException();
    }
    public Lock lock;
    public static class Lock {
    }
    public ErrorCallback errorCallback;
    public void addMarker(String a0) {
        throw new UnsupportedOperationException();
    }
    public void finish(String a0) {
        throw new UnsupportedOperationException();
    }
    public void deliverResult(Object a0) {
        throw new UnsupportedOperationException();
    }
}
