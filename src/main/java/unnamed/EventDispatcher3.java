/*
 * Abstract dispatcher identified by getKey(), handling DispatchEvents, with a settable handler
 * field.
 */
package unnamed;

public abstract class EventDispatcher3 {
    public DispatchHandler handler;

    public abstract void dispatch(DispatchEvent event);

    public EventDispatcher3() {
    }

    public abstract String getKey();
}
