/*
 * Exposes ZERO as 0, and its static initializer also reads Defaults.VALUE.
 */
package unnamed;

public final class Defaults2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        int defaultsValue = Defaults.VALUE;
    }
}
