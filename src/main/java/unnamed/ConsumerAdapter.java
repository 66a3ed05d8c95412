/*
 * Callback whose mode picks a branch; each branch only casts the argument to EventPayload and
 * returns.
 */
package unnamed;

public final class ConsumerAdapter implements ObjectCallback {
	public final int mode;

	public ConsumerAdapter(int i) {
		this.mode = i;
	}

	@Override
	public final void accept(Object obj) {

		// In either mode, a non-null argument that is not an EventPayload throws
		// ClassCastException.
		int i = this.mode;
		switch (i) {
			case 0:
				EventPayload payload = (EventPayload) obj;
				return;
			default:
				EventPayload payload2 = (EventPayload) obj;
				return;
		}
	}
}
