/*
 * A BaseRequest built over a given message and marked with ImmutableMarker.
 */
package unnamed;

public final class ProxyTransaction extends BaseRequest
        implements ImmutableMarker {
    public ProxyTransaction(ProtoMessage message) {
        super(message);
    }
}
