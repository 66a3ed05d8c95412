/*
 * Checked exception with a message; the detail is passed to Collections2.check and is not stored.
 */
package unnamed;

public final class ProcessingException2 extends Exception {
    public ProcessingException2(String message, ErrorDetail detail) {
        super(message);
        Collections2.check(detail);
    }
}
