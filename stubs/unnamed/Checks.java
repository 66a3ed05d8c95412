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

    public static void checkArgument(long value, String format, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(format, value));
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
