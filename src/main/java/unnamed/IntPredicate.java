/*
 * Validator over int values whose rule is chosen by kind. Kind 0 accepts 0 to 2, kind 1 accepts
 * values whose Keyframe2.toFlag result is nonzero, and any other kind accepts 1 to 7.
 */
package unnamed;

public final class IntPredicate implements Validator {
    public static final IntPredicate VALUES_0_TO_2;
    public static final IntPredicate CHECK_NONZERO;
    public static final IntPredicate VALUES_1_TO_7;
    public final int kind;

    static {
        VALUES_0_TO_2 = new IntPredicate(0);
        CHECK_NONZERO = new IntPredicate(1);
        VALUES_1_TO_7 = new IntPredicate(2);
    }

    public IntPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean isValid(int i) {
        switch (this.kind) {
            case 0:
                return i == 0 || i == 1 || i == 2;
            case 1:
                return Keyframe2.toFlag(i) != 0;
            // Covers kind 2 and any other kind value passed to the public constructor.
            default:
                switch (i) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return true;
                    default:
                        return false;
                }
        }
    }
}
