package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LoggedTask, TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class rl7 {
    public static B B;
    public static class Z {
        public java.util.Collection<Object> q;
    }
    public static class B {
        public Z z;
        public zj7 c;
    }
}
