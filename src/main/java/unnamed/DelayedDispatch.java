/*
 * Runnable that captures a DispatchSource and two flags, then on run calls the source's handler
 * dispatch with verbose first and force second.
 */
package unnamed;

public final class DelayedDispatch implements Runnable {
	public final DispatchSource target;
	public final boolean verbose;
	public final boolean force;

	public DelayedDispatch(DispatchSource target, boolean verbose, boolean force) {
		this.target = target;
		this.verbose = verbose;
		this.force = force;
	}

	@Override
	public final void run() {
		boolean force = this.force;
		this.target.handler.dispatch(this.verbose, force);
	}
}
