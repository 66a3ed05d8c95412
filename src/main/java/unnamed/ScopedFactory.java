/*
 * ValueSource that derives a further ValueSource from holder, height and hint.
 */
package unnamed;

public interface ScopedFactory<T> extends ValueSource<T> {
   ValueSource<T> chain(ContextHolder holder, int parentHeight, FactoryHint hint);
}
