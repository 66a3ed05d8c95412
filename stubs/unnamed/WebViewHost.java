package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class WebViewHost {
    public void loadData(String a0, String a1, String a2) {
        throw new UnsupportedOperationException();
    }
    public void setCallback(Object a0) {
        throw new UnsupportedOperationException();
    }
    public <R> R destroy() {
        throw new UnsupportedOperationException();
    }
    public void sendEvent(String a0, EventParams a1) {
        throw new UnsupportedOperationException();
    }
}
