/*
 * Contract for a typed source: it gets a value, reads one from a FileInputStream, and opens a
 * value with OpenOptions.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface FileSource<T> {

    T get();

    Object read(FileInputStream input) throws ReadException;

    WriteResult open(Object value, OpenOptions options) throws IOException;
}
