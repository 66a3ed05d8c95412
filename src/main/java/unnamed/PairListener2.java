/*
 * Callback that receives two strings together in one call.
 */
package unnamed;

public interface PairListener2 {
	void onPair(String first, String second);
}
