/*
 * Yields its single value once. After that, hasNext is false and next calls Errors.noSuchElement,
 * returning null if that call returns.
 */
package unnamed;

public final class SingleItemIterator extends SingleIterator {
  public final Object value;
  public boolean consumed;

  public SingleItemIterator(Object element) {
    super(2);
    this.value = element;
  }

  @Override
  public boolean hasNext() {
    return !consumed;
  }

  @Override
  public Object next() {
    if (!consumed) {
      consumed = true;
      return value;
    }
    Errors.noSuchElement();
    return null;
  }
}
