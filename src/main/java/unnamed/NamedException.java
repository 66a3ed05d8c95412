/*
 * Exception that only passes its message on to NamedBase.
 */
package unnamed;

public final class NamedException extends NamedBase {
    public NamedException(String s) {
        super(s);
    }
}
