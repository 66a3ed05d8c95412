/*
 * Adds no members, so it behaves exactly like TouchListener.
 */
package unnamed;

public final class NoOpTouchListener extends TouchListener {
}
