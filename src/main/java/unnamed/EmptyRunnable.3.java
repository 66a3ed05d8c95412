package unnamed;

/**
 * Action that does nothing, placed between steps of a sequence where a run step is needed.
 */
public final class EmptyRunnable implements Runnable {

	@Override
	public final void run() {
	}

}
