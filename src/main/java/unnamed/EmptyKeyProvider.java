/*
 * KeyProvider implementation with no fields or methods of its own.
 */
package unnamed;

public final class EmptyKeyProvider implements KeyProvider {
    public EmptyKeyProvider() {
    }
}
