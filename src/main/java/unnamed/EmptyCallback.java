/*
 * Implements Callback without adding any members, so it has only what Callback itself defines.
 */
package unnamed;

public final class EmptyCallback<A> implements Callback<A> {
}
