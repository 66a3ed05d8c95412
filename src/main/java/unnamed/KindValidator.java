/*
 * Accepts exactly the values 0 through 4 via the shared INSTANCE; 5 and -1 both fail.
 */
package unnamed;

public final class KindValidator implements IntValidator {
    public static final KindValidator INSTANCE = new KindValidator();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
