package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class WrapperTask {
    public Object value;
    public Target target;
    public static class Target {
        public Handler handler;
    }

    public static class Handler {
        public <R> R send(Object a0) {
            throw new UnsupportedOperationException();
        }
        public void handle(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
}
