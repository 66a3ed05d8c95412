/*
 * Adapts a ValueHolder as a value that is always ready: setValue hands the wrapped result straight
 * to the holder, while addValue delivers it through ValueDispatch via the holder's intercepted
 * consumer.
 */
package unnamed;

public class WrappedValueCollection<T> extends AbstractValue<T> implements DelegateNode {
  public final ValueHolder<T> wrapped;

  public WrappedValueCollection(ValueHolder wrapped, ValueRegistry catalog) {
    super(catalog, true);
    this.wrapped = wrapped;
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final DelegateNode getDelegateNode() {
    // Returns the holder as the delegate node only when it implements DelegateNode, and null
    // otherwise.
    if (this.wrapped instanceof DelegateNode) {
      return (DelegateNode) this.wrapped;
    } else {
      return null;
    }
  }

  @Override
  public void addValue(Object v) {
    ValueDispatch.deliver(ConsumerFlags.intercepted(this.wrapped), App.wrapResult(v));
  }

  @Override
  public void setValue(Object v) {
    this.wrapped.accept(App.wrapResult(v));
  }
}
