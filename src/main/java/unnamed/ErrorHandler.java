/*
 * Reports the throwable given as the first argument to the error sink and always returns the unit
 * value.
 */
package unnamed;

public final class ErrorHandler implements TriFunction {

    public final ErrorSink errorSink;

    public ErrorHandler(ErrorSink errorSink) {
        this.errorSink = errorSink;
    }

    @Override
    public final Object handleError(Object exception, Object value, Object context) {
        Throwable ex = (Throwable) exception;
        ErrorContext errorContext = (ErrorContext) context;
        this.errorSink.report(ex);
        return UnitValue.INSTANCE;
    }
}
