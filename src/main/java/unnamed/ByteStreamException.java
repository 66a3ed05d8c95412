/*
 * An IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class ByteStreamException extends IOException {
    public ByteStreamException(String str) {
        super(str);
    }
}
