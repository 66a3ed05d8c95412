/*
 * Declares a nested callback that receives a ResultHolder; the nested T is a separate type
 * parameter from the outer T.
 */
package unnamed;

public interface Callbacks<T> {
    interface Callback<T> {
        void onResult(final ResultHolder<T> result);
    }
}
