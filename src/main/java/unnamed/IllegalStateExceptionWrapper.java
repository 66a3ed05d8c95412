/*
 * Pairs an IllegalStateException with its ErrorSource by passing both to WrapperException.
 */
package unnamed;

public final class IllegalStateExceptionWrapper extends WrapperException {
    public IllegalStateExceptionWrapper(IllegalStateException cause, ErrorSource source) {
        super(cause, source);
    }
}
