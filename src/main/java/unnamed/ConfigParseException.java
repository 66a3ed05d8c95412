/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class ConfigParseException extends Exception {
  public ConfigParseException(String message) {
    super(message);
  }
}
