/*
 * Callback with a single no-argument method, called when some work finishes.
 */
package unnamed;

public interface CompletionListener {

    void onCompleted();

}
