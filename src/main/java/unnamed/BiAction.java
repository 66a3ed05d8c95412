/*
 * Callback that takes two values of independent types and returns nothing.
 */
package unnamed;

public interface BiAction<T, U> {
    void accept(T t, U u);
}
