/*
 * Wraps a GeneratedMessage through MessageBuilder3 and marks it as MessageLite.
 */
package unnamed;

public final class WrappedValue extends MessageBuilder3 implements MessageLite {
    public WrappedValue(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
