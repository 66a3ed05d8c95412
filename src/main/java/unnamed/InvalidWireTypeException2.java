/*
 * A FetchException whose message always reports a protocol message tag with an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException2 extends FetchException {
    public InvalidWireTypeException2() { super("Protocol message tag had invalid wire type."); }
}
