package unnamed;

/**
 * Runnable with an empty body; the delayed step that uses it has no effect.
 * Runnable whose run() does nothing.
 */
public final class HideRunnable implements Runnable {

	@Override
	public final void run() {
	}

}
