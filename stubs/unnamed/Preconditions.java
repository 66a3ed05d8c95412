package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: CallbackRunnable, PlayerMessageSender), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Preconditions {
    public static void checkNotEmpty(String a0) {
        throw new UnsupportedOperationException();
    }
    public static void checkNotNull(Object a0) {
        throw new UnsupportedOperationException();
    }
    public static void checkState(String a0, boolean a1) {
        throw new UnsupportedOperationException();
    }
    public static void checkState(boolean a0) {
        throw new UnsupportedOperationException();
    }
}
