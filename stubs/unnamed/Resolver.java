package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Resolver {
    public Options defaults;
    public Pending pending;
    public static class Pending {
        public void set(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
    public <R> R resolve(Request a0, Options a1, int a2) {
        throw new UnsupportedOperationException();
    }
}
