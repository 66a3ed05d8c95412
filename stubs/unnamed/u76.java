package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ScheduledFetcher), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class u76 {
    public static <R> R q(Object a0, Class a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
    public static <R> R u(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
    public static <R> R t(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
