/*
 * Passes each event's payload, not the event itself, to the Forwarder given at construction.
 */
package unnamed;

public final class ForwardingEventListener implements EventListener {
    public final Forwarder delegate;

    public ForwardingEventListener(Forwarder forwarder) {
        delegate = forwarder;
    }

    @Override
    public final void onEvent(Event event) {
        delegate.forward(event.payload);
    }
}
