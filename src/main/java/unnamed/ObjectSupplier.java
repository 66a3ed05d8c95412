/*
 * A factory that returns the owner's current session on each get call, cast to SessionWrapper.
 */
package unnamed;

public final class ObjectSupplier implements Factory {
	public final SessionHolder owner;

	public ObjectSupplier(SessionHolder owner) {
		this.owner = owner;
	}

	@Override
	public final Object get() {
		// A session that is not a SessionWrapper makes this cast throw ClassCastException.
		return (SessionWrapper) this.owner.session;
	}
}
