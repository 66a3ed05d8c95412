package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class PreloadTask {
    public String url;
    public long startMillis;
    public boolean abortRequested;
    public boolean completed;
    public PreloadSource source;
    public long lastPosition;
    public void release() {
        throw new UnsupportedOperationException();
    }
    public static String errorDetail(String reason, Exception e) {
        throw new UnsupportedOperationException();
    }
    public Object entry;
    public static String cacheKeyFor(String url) {
        throw new UnsupportedOperationException();
    }
    public void reportFailure(String url, String key, String reason, String detail) {
        throw new UnsupportedOperationException();
    }
}
