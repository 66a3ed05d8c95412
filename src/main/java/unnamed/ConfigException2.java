/*
 * A checked IOException subtype that carries only a caller-supplied message.
 */
package unnamed;

import java.io.IOException;

public final class ConfigException2 extends IOException {
  public ConfigException2(String message) {
    super(message);
  }
}
