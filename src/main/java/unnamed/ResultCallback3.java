/*
 * Callback that receives the exception when an operation fails.
 */
package unnamed;

public interface ResultCallback3 {
	void onFailure(Exception ex);
}
