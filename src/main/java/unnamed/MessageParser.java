/*
 * Turns an input stream plus an extension source into an ActorConfig, failing with
 * DecodeIoException.
 */
package unnamed;

import java.io.InputStream;

public interface MessageParser {
   ActorConfig parse(InputStream input, ExtensionSource extensions) throws DecodeIoException;
}
