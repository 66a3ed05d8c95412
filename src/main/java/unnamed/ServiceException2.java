/*
 * Checked exception that carries a cause together with an ErrorDetails.
 */
package unnamed;

public final class ServiceException2 extends Exception {
    public final ErrorDetails details;

    public ServiceException2(Exception cause, ErrorDetails details) {
        super(cause);
        this.details = details;
    }
}
