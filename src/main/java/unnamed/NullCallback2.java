/*
 * Declares no members of its own; any behaviour comes from Callback.
 */
package unnamed;

public final class NullCallback2 implements Callback {
}
