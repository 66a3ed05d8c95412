package unnamed;

/**
 * Receives pairs of strings.
 */
public interface PairListener
{
	
	/**
	 * On string pair.
	 *
	 * @param firstName the first name
	 * @param secondName the second name
	 */
	void onStringPair(String firstName, String secondName);
}
