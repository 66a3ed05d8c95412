/*
 * Callback that receives an exception from whoever holds the listener.
 */
package unnamed;

public interface ErrorListener {
    void onError(Exception exception);
}
