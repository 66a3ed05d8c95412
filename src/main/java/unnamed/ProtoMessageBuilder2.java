/*
 * Thin MessageBuilder3 subclass; only the constructor taking a pt6 message does any work.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends MessageBuilder3 implements wu6 {
    public ProtoMessageBuilder2() {
        // Always fails
        super(null);
        throw null;
    }

    public ProtoMessageBuilder2(pt6 message) {
        super(message);
    }
}
