package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AssetChecker2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Failures {
    /** The outlined throw of the SDK's builders: a missing required property. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
