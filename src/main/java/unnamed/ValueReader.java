/*
 * A single-method interface for reading one value from a DecodeSource, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader {
   Object read(DecodeSource src) throws IOException;
}
