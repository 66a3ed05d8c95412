/*
 * Checked exception that carries an ErrorDetail alongside either a message or a wrapped cause; the
 * detail is fixed once constructed.
 */
package unnamed;

public final class DetailedException extends Exception {
    public final ErrorDetail details;

    public DetailedException(String message, ErrorDetail details) {
        super(message);
        this.details = details;
    }

    public DetailedException(Exception rootcause, ErrorDetail details) {
        super(rootcause);
        this.details = details;
    }
}
