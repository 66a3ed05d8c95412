/*
 * Adds nothing to EventCallback and declares no members of its own.
 */
package unnamed;

public final class NoOpCallback implements EventCallback {
}
