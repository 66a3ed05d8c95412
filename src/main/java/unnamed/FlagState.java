package unnamed;

/**
 * Shared enabled and disabled states with no throwable attached.
 */
public final class FlagState {
    public static FlagState DISABLED;
    public static FlagState ENABLED;
    public final boolean enabled;
    public final Throwable throwable;
    // Whether a flag lookup also sends the client hash (read by the lookup task).
    public boolean clientCheck;

    public FlagState(Throwable th, boolean z) {
        this.enabled = z;
        this.throwable = th;
    }

    static {
        // When FlagConfig.IS_DISABLED is set, both shared instances stay null, so callers must not
        // assume they exist.
        if (FlagConfig.IS_DISABLED) {
            DISABLED = null;
            ENABLED = null;
        } else {
            DISABLED = new FlagState(null, false);
            ENABLED = new FlagState(null, true);
        }
    }
}
