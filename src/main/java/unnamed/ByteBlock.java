/*
 * An immutable-style wrapper around a byte array, compared and hashed by content rather than by
 * array identity. Blocks are built either around a caller's array or, through copyOf, around a
 * private copy of it. concat combines two blocks into a new one. byteAt gives bounds-checked
 * access with a custom message, and asString decodes with a charset whose name comes from
 * StringTable.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ByteBlock {
    /**
     * Shared zero-length block, so every user of EMPTY sees the same backing array.
     */
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    public final byte[] bytes;

    /**
     * Keeps the caller's array reference, so later writes to that array show through this block;
     * use copyOf when the source may still change.
     */
    public ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Returns a block over a fresh array, so later changes to source do not affect it; a null
     * source throws NullPointerException on the length read.
     */
    public static ByteBlock copyOf(byte[] source) {
        byte[] copy;
        if (source.length == 0) {
            copy = new byte[0];
        } else {
            copy = new byte[source.length];
            System.arraycopy(source, 0, copy, 0, source.length);
        }
        return new ByteBlock(copy);
    }

    public static int maskByte(byte value) {
        // The key table is empty, so reading it always throws ArrayIndexOutOfBoundsException.
        int[] keys = {};
        int key0 = keys[0];
        int key1 = keys[1];
        int key2 = keys[2];
        int key3 = keys[3];
        int key4 = keys[4];
        int key5 = keys[5];
        int key6 = keys[6];
        int key7 = keys[7];
        int mixed = BitMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
        return value & (key7 % 837626799 ^ mixed);
    }

    public final byte byteAt(int index) {
        byte[] bytes = this.bytes;
        // Folds both bounds into one sign test: the OR is negative if index is negative or index
        // exceeds length - 1. With length 4, index 3 gives 3 | 0 = 3 and is accepted, while index
        // 4 gives 4 | -1 = -1 and falls through.
        if ((index | (bytes.length - (index + 1))) >= 0) {
            return bytes[index];
        }
        // Negative indexes get a message that carries only the index, not the length.
        if (index < 0) {
            StringBuilder sb = new StringBuilder(DebugPrinter.capacity(index, 11));
            sb.append(StringTable.get(""));
            sb.append(index);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        // Indexes at or past the end get a message that carries both the index and the array
        // length.
        StringBuilder sb2 = new StringBuilder(DebugPrinter.capacity(bytes.length, DebugPrinter.capacity(index, 18)));
        sb2.append(StringTable.get(""));
        sb2.append(index);
        sb2.append(StringTable.get(""));
        sb2.append(bytes.length);
        throw new ArrayIndexOutOfBoundsException(sb2.toString());
    }

    /**
     * Always hands back a separate array, so callers cannot alter the block's contents through the
     * result.
     */
    public final byte[] toByteArray() {
        byte[] bytes = this.bytes;
        if (bytes.length == 0) {
            return new byte[0];
        }
        if (bytes.length == 0) {
            return new byte[0];
        }
        byte[] copy = new byte[bytes.length];
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
        return copy;
    }

    public final String asString() {
        // The charset is looked up by name on each call, so an unknown or unsupported name fails
        // here rather than at construction.
        return new String(this.bytes, 0, this.bytes.length, Charset.forName(StringTable.get("")));
    }

    /**
     * The result owns a new array shared with neither operand, and its length is the sum of both
     * lengths; a null other throws NullPointerException.
     */
    public final ByteBlock concat(ByteBlock other) {
        byte[] otherBytes = other.bytes;
        byte[] ownBytes = this.bytes;
        byte[] joined = new byte[(ownBytes.length + otherBytes.length)];
        System.arraycopy(ownBytes, 0, joined, 0, ownBytes.length);
        System.arraycopy(otherBytes, 0, joined, ownBytes.length, otherBytes.length);
        return copyOf(joined);
    }

    @Override
    public final boolean equals(Object object) {
        // Two blocks are equal when their arrays match element by element, even if they are
        // different array objects.
        if (object instanceof ByteBlock) {
            return Arrays.equals(this.bytes, ((ByteBlock) object).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes by content to stay consistent with equals.
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        // The key table is empty, so reading it always throws ArrayIndexOutOfBoundsException.
        int[] keys = {};
        int key0 = keys[0];
        int key1 = keys[1];
        int key2 = keys[2];
        int key3 = keys[3];
        int key4 = keys[4];
        int key5 = keys[5];
        int key6 = keys[6];
        int key7 = keys[7];
        int mixed = BitMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
        int offset = key7 % 981766422;
        String arrays = Arrays.toString(this.bytes);
        StringBuilder sb = new StringBuilder(String.valueOf(arrays).length() + (offset ^ mixed));
        sb.append(StringTable.get(""));
        sb.append(arrays);
        sb.append(StringTable.get(""));
        return sb.toString();
    }
}
