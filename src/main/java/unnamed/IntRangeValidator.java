/*
 * Accepts an int type code only when it is exactly 1 or 2, so 0, negatives and 3 upward all fail.
 */
package unnamed;

public final class IntRangeValidator implements IntValidator {
    public static final IntRangeValidator INSTANCE = new IntRangeValidator();

    @Override
    public final boolean isValidType(int type) {
        boolean valid;
        if(type != 1 && type != 2) {
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }
}
