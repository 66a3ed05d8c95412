package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable9), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AdFlags {
    public static Flag TIMEOUT;

    public static class Flag {
        public Object get(Object context) {
            throw new UnsupportedOperationException();
        }
    }
}
