package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LoggedTask, TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class zj7 {
    public static android.os.Handler l;
    public static class L {
        public void post(DispatchTask2 a0) {
            throw new UnsupportedOperationException();
        }
    }
    public static <R> R e(String a0) {
        throw new UnsupportedOperationException();
    }
    public <R> R a(q63 a0) {
        throw new UnsupportedOperationException();
    }
}
