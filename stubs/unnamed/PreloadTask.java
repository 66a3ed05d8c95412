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
    public Source source;
    public static class Source {
    }
    public long lastPosition;
    public void release() {
        throw new UnsupportedOperationException();
    }
    public static <R> R errorDetail(String a0, Exception a1) {
        throw new UnsupportedOperationException();
    }
    public Object entry;
    public static <R> R cacheKeyFor(Object a0) {
        throw new UnsupportedOperationException();
    }
    public void reportFailure(Object a0, String a1, String a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
