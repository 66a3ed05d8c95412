/*
 * An ObjectPool, given Integer.MAX_VALUE as its constructor argument, whose newObject asks the
 * supplied Factory for each new object.
 */
package unnamed;

public final class LazyValue<T> extends ObjectPool<T> {

  public final LazyValue.Factory<T> supplier;

  public LazyValue(LazyValue.Factory<T> supplier) {
    super(Integer.MAX_VALUE);
    this.supplier = supplier;
  }

  @Override
  public final T newObject() {
    return supplier.get();
  }

  public interface Factory<T> {
    T get();
  }
}
