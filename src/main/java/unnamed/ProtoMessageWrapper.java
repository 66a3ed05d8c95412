/*
 * Passes a pt6 message to MessageBuilder3 and adds no behavior of its own.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder3 implements wu6 {
    public ProtoMessageWrapper(pt6 message) {
        super(message);
    }
}
