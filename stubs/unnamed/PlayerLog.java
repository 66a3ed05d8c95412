package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable2, PlayerMessageSender), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class PlayerLog {
    public static void error(String a0, String a1, PlaybackException a2) {
        throw new UnsupportedOperationException();
    }
    public static void warn(String a0, String a1) {
        throw new UnsupportedOperationException();
    }
}
