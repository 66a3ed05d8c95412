package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LoggedTask, TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class js3 {
    public static F f;
    public static class F {
        public <R> R K(StartTask a0) {
            throw new UnsupportedOperationException();
        }
    }
    public static is3 b;
    public static class B {
    }
    public static is3 a;
    public static class A {
    }
}
