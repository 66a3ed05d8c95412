/*
 * Contract for supplying a default value and reading and writing values through file streams.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    Object createDefault();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object obj, FileOutputStream fileOutputStream) throws IOException;
}
