/*
 * An IOException subclass that only passes its message to the parent constructor.
 */
package unnamed;

import java.io.IOException;

public final class StreamFormatException extends IOException {
   public StreamFormatException(String message) {
      super(message);
   }
}
