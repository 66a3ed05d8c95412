/*
 * Declares a subclass of ah that adds no members of its own.
 */
package unnamed;

public final class EmptyTouchListener extends ah {
}
