/*
 * Bundles a task scope, an event sink, a channel and an atomic state built with 2; when the
 * scope's job completes, a CancelHandler made from the state source and this controller runs.
 */
package unnamed;

public final class AdOverlayController<T> {
    public final TaskScope host;
    public final MessageChannel channel = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
    public final EventSink events;
    public final AtomicState buffer = new AtomicState(2);

    public AdOverlayController(TaskScope coroutineScope, StateSource state, EventSink view) {
        host = coroutineScope;
        events = view;

        // The job is looked up by its key in the scope's context; with no job there, no completion
        // handler is registered.
        TaskJob eventHook = coroutineScope.getContext().get(TaskJob.Key.INSTANCE);
        if (eventHook != null) {
            eventHook.onCompletion(new CancelHandler(state, this));
        }
    }
}
