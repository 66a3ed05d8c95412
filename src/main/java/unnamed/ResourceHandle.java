package unnamed;

import java.io.Closeable;

/**
 * Adds no members to Closeable; implementers only supply close().
 */
public interface ResourceHandle extends Closeable {
    // Its close() throws no IOException: ParcelFieldWriter closes a handle without a catch.
    @Override
    void close();
}
