/*
 * Holds DEFAULT_VALUE, fixed at zero when the class initializes.
 */
package unnamed;

public final class StaticDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int level = RuntimeInfo.LEVEL;
    }
}
