/*
 * A Closeable that also offers release() as a separate operation.
 */
package unnamed;

import java.io.Closeable;

public interface ReleasableStream extends Closeable {
    void release();
}
