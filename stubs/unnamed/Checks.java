package unnamed;

/**
 * Stand-in for the Google Play services / Firebase precondition helper
 * (com.google.android.gms.common.internal.Preconditions), not rebuilt: only the members the code
 * calls.
 */
public final class Checks {
    private Checks() {
    }

    /** checkState(false, message): always throws. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
