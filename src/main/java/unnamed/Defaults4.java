package unnamed;

public final class Defaults4 {
    public static final int NONE;

    static {
        NONE = 0;
        // forces initialization of DefaultsBase
        int baseValue = DefaultsBase.VALUE;
    }
}
