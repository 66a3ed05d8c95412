/*
 * Presents a whole byte array as a ByteSequence, reading, copying and hashing straight from that
 * array. Slices and substrings return BoundedByteSequence views on the same array rather than
 * copies, and an empty range gives the shared EMPTY sequence. When the other sequence is also
 * array-backed, comparisons compare the two arrays directly; otherwise they fall back to substring
 * equality or to the other side's equalsOther.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Provides a {@link ByteSequence} implementation for a byte array.
 */
public final class ByteArrayLiteral extends AbstractPredicate {
    public ByteArrayLiteral(byte[] bytes) {
        super(0);
        // getClass throws NullPointerException for a null array, so construction fails at once
        // instead of on first access.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {

        return this.bytes[index];
    }

    @Override
    public final boolean matches(ByteSequence otherString, int offset, int length) {
        // Compares this sequence's first length bytes with other's bytes from offset. The whole
        // range must lie inside other: offset 3 with length 4 needs other.size() of at least 7.
        if (length > otherString.size()) {
            int thisLength = bytes.length;
            throw new IllegalArgumentException("Length too large: " + length + thisLength);
        }
        else {
            int matchEnd = offset + length;
            if (matchEnd > otherString.size()) {
                int otherSize = otherString.size();
                int capacity = String.valueOf(offset).length() + 24 + String.valueOf(length).length() + 2 + String.valueOf(otherSize).length();
                StringBuilder builder = new StringBuilder(capacity);
                MessageText.appendRange(builder, "Ran off end of other: ", offset, ", ", length);
                MessageText.reportError(BuilderText.appendAndFinish(otherSize, ", ", builder));
                return false;
            }
            else if (otherString instanceof ByteArrayLiteral) {
                ByteArrayLiteral other = (ByteArrayLiteral) otherString;
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = other.bytes;

                return regionEquals(thisBytes, 0, otherBytes, offset, length);
            }
            else if (otherString instanceof BoundedByteSequence) {
                BoundedByteSequence other = (BoundedByteSequence) otherString;
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = other.bytes;
                // A bounded view starts at its own offset in a shared array, so the two are added:
                // a view at 10 matched from offset 2 compares from index 12.
                int otherStart = other.offset + offset;
                return regionEquals(thisBytes, 0, otherBytes, otherStart, length);
            }
            else {
                // Any other implementation: both ranges are turned into substrings and compared
                // with equals.
                return otherString.substring(offset, matchEnd).equals(substring(0, length));
            }
        }
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence slice(int beginIndex, int endIndex) {
        int thisLength = this.bytes.length;
        // Both bounds are checked against the array length, and the returned length decides the
        // result.
        int length = ByteSequence.checkRange(beginIndex, endIndex, thisLength);
        // A zero length gives EMPTY; otherwise the view shares this array, so no bytes are copied.
        return length == 0 ? ByteSequence.EMPTY : new BoundedByteSequence(this.bytes, beginIndex, length);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        int thisLength = this.bytes.length;
        int length = ByteSequence.checkRange(beginIndex, endIndex, thisLength);
        // Same result as slice: a view on the shared array, not a copy.
        return length == 0 ? ByteSequence.EMPTY : new BoundedByteSequence(this.bytes, beginIndex, length);
    }

    @Override
    public final void copyTo(int offset, int writeAt, int length, byte[] result) {
        System.arraycopy(this.bytes, offset, result, writeAt, length);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The buffer is read-only, so callers cannot write through it into the backing array.
        return ByteBuffer.wrap(this.bytes).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(IntHelper output) {
        output.write(this.bytes, 0, this.bytes.length);
    }

    @Override
    public final boolean equalsOther(ByteSequence other) {

        if (other instanceof ByteArrayLiteral) {
            return Arrays.equals(this.bytes, ((ByteArrayLiteral) other).bytes);
        }
        else if (other instanceof BoundedByteSequence) {
            // A bounded view is compared through matches from offset 0 over this literal's full
            // length.
            return matches(other, 0, this.bytes.length);
        }
        else {
            // Other implementations decide equality themselves, with this literal as the argument.
            return other.equalsOther(this);
        }
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        // Continues running hash h over only the bytes from offset to offset plus length.
        return HashUtil.partialHash(h, offset, length, this.bytes);
    }

    @Override
    public final CodedReader newCodedInput() {
        // The reader covers the whole array, from index 0 to its length.
        return CodedReader.newInstance(this.bytes, 0, this.bytes.length);
    }

    public final byte[] bytes;
}
