package unnamed;

import java.io.Closeable;

/**
 * Adds no members to Closeable; implementers only supply close().
 */
public interface ResourceHandle extends Closeable {
}
