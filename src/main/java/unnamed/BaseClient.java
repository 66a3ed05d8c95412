/*
 * Declares a Layer subclass that adds no members of its own.
 */
package unnamed;

public class BaseClient extends Layer {
}
