/*
 * Checked exception that carries only a detail message.
 */
package unnamed;

public final class ConfigException extends Exception
{
    public ConfigException(final String message) {
        super(message);
    }
}
