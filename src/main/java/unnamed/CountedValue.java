/*
 * Event that takes a result element and exposes its UnitValue source.
 */
package unnamed;

public interface CountedValue<S> extends Events.Event {
	void onResult(Object element);
	UnitValue getSource();
}
