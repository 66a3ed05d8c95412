package unnamed;

/**
 * A check that tells whether something is ready.
 */
public interface ReadyCheck {
    
	/**
	 * Returns true if ready.
	 *
	 * @return true, if is ready
	 */
	boolean isReady();
}
