/*
 * Holds a ByteBuffer together with an int offset; both fields are fixed when the object is built.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferSlice {
    public final int offset;
    public final ByteBuffer buffer;

    public BufferSlice(ByteBuffer buffer, int fileOffset) {
        this.offset = fileOffset;
        this.buffer = buffer;
    }
}
