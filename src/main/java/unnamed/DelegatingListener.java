/*
 * Forwards all construction arguments to ListenerBase and keeps the target so finish can send it
 * the FINISHED signal.
 */
package unnamed;

public final class DelegatingListener extends ListenerBase {
    public final ListenerTarget listener;

    @Override
    public final void finish() {
        (this.listener).dispatch(ListenerSignals.FINISHED);
    }

    public DelegatingListener(Options options, EventListener listener, EventSink sink, SendRequest sendRequest, RequestPipeline pipeline, LogEvent logEvent, Batch batch, UniqueId uniqueId, ClientCache cache, CollectionIterator collecIterator, ListenerTarget target) {
        super(options, listener, sink, sendRequest, pipeline, logEvent, batch, uniqueId, cache, collecIterator, target);
        // finish dispatches to this field directly rather than through the base class.
        this.listener = target;
    }
}
