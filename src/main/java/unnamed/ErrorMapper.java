/*
 * Two shared Mapper instances that ignore their input: mode 0 maps anything to null, and any other
 * mode maps it to OperationResult.RESULT_UNKNOWN.
 */
package unnamed;

public final class ErrorMapper implements Mapper {
    public static final ErrorMapper NULL_ON_ERROR;
    public static final ErrorMapper UNKNOWN_ON_ERROR;
    public final int mode;

    public ErrorMapper(int mode) {
        this.mode = mode;
    }

    static {
        NULL_ON_ERROR = new ErrorMapper(0);
        UNKNOWN_ON_ERROR = new ErrorMapper(1);
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is never read; only mode picks the result.
        switch (this.mode) {
            case 0:
                return null;
            default:
                return OperationResult.RESULT_UNKNOWN;
        }
    }
}
