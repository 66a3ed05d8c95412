/*
 * Holds one zero-valued constant; loading the class also fetches its class loader.
 */
package unnamed;

public final class Constants {
    public final static int DEFAULT_VALUE = 0;

    static {
        Constants.class.getClassLoader();
    }
}
