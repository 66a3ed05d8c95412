/*
 * Reads and writes Kotlin Double values as JSON text through a singleton with a primitive
 * descriptor. Both directions reject NaN and infinity.
 */
package unnamed;

public final class DoubleSerializer implements BidirectionalSource {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor doubleDescriptor = new PrimitiveDescriptor("kotlin.Double", ValueKind.DoubleKind.INSTANCE);

    public final TypeDescriptor getDescriptor() {
        return doubleDescriptor;
    }

    public final Object deserialize(JsonInput input) {
        InputReader reader = input.lexer;
        String text = reader.readString();
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (IllegalArgumentException unused) {
            // NumberFormatException is a subclass of IllegalArgumentException, so any unparseable
            // text is reported here with the offending text quoted in the message.
            InputReader.fail(reader, "Failed to parse type 'double' for input '" + text + "'", 0, 6);
            throw null;
        }
        // parseDouble accepts text such as "NaN" and "Infinity", so non-finite results have to be
        // rejected separately after parsing.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            ConsumerFlags.failNonFinite(reader, value);
            throw null;
        }
        return Double.valueOf(value);
    }

    public final void serialize(JsonOutput output, Object obj) {
        double doubleValue = ((Number) obj).doubleValue();
        OutputComposer composer = output.composer;
        // In quoted mode the number is written as a JSON string; otherwise it goes to the writer
        // as a bare literal.
        if (output.quoted) {
            output.writeQuoted(String.valueOf(doubleValue));
        } else {
            composer.writer.write(String.valueOf(doubleValue));
        }
        // The check runs after writing, so a non-finite value is already in the output when the
        // error is built from the writer's text.
        if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
            throw ConsumerFlags.nonFiniteError(doubleValue, composer.writer.toString());
        }
    }
}
