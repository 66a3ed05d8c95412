/*
 * Builder for a generated message, with construction delegated to its superclass.
 */
package unnamed;

public final class ProtoWrapper extends MessageBuilder3 implements MessageLite {
    public ProtoWrapper(GeneratedMessage code) {
        super(code);
    }
}
