package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class xh5 {
    public Q q;
    public static class Q {
        public void g(String a0, String a1, long a2, int a3, int a4, Object a5, rh5 a6, String a7) {
        throw new UnsupportedOperationException();
        }
    }
    public ys4 r;
    public static class R {
    }
    public <R> R s() {
        throw new UnsupportedOperationException();
    }
    public <R> R g() {
        throw new UnsupportedOperationException();
    }
    public rh5 s;
}
