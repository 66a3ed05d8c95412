package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ExecuteRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ServiceConnection2 {
    public <R> R createMessage() {
        throw new UnsupportedOperationException();
    }
    public Channel channel;
    public static class Channel {
        public void close() {
            throw new UnsupportedOperationException();
        }
    }
    public <R> R generateId() {
        throw new UnsupportedOperationException();
    }
    public <R> R nextRequestId() {
        throw new UnsupportedOperationException();
    }
    public void send(Object a0, int a1, Object a2) {
        throw new UnsupportedOperationException();
    }
    public void report(Object a0, int a1, ReportMessage a2) {
        throw new UnsupportedOperationException();
    }
}
