/*
 * Unchecked exception that carries a message and a cause, passing both to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String s, Throwable th) {
        super(s, th);
    }
}
