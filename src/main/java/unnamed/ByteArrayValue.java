/*
 * Pairs an integer id with raw bytes and exposes them through KeyedText.
 */
package unnamed;

public final class ByteArrayValue implements KeyedText {
    public final byte[] bytes;
    public final int id;

    public ByteArrayValue(int id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getText() {
        // Decodes the stored bytes with the platform default charset, building a new String on
        // every call.
        return new String(this.bytes);
    }
}
