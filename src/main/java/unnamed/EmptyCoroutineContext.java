/*
 * Empty coroutine context singleton that acts as an identity: fold returns the initial value, plus
 * returns the other context, minusKey returns itself, get always returns null, and the hash is
 * always 0.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
  public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

  @Override
  public final <R> R fold(R initial, Combiner<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return initial;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return context;
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return this;
  }

  @Override
  public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return null;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }
}
