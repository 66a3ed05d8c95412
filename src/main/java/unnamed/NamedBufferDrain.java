/*
 * A named buffer drain whose drain call leaves every buffer untouched.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class NamedBufferDrain extends BufferDrain {
    public NamedBufferDrain(String name) {
        super(name);
    }

    @Override
    public final void drain(ByteBuffer buffer) {
    }
}
