/*
 * Runs on some thread to hand one event to the transport backend its request names. The backend is
 * looked up in the bus's registry and adjusts the options. The event is stored inside the bus
 * guard's critical section. The callback is told the outcome: null on success, or the exception.
 */
package unnamed;

import java.util.logging.Logger;

public final class EventScheduler implements Runnable {
    public final EventBus dispatcher;
    public final EventRequest2 request;
    public final ResultCallback3 callback;
    public final Options options;

    public EventScheduler(EventBus eventBus, EventRequest2 request, ResultCallback3 callback, Options options) {
        this.dispatcher = eventBus;
        this.request = request;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        EventBus dispatcher = this.dispatcher;
        EventRequest2 request = this.request;
        String backendName = request.backendName;
        ResultCallback3 callback = this.callback;
        Options options = this.options;
        Logger logger = EventBus.LOGGER;
        try {
            Backend backend = dispatcher.backends.get(backendName);
            // An unregistered backend stores nothing. The callback gets an
            // IllegalArgumentException naming that backend.
            if (backend == null) {
                String message = "Transport backend '" + backendName + "' is not registered";
                logger.warning(message);
                callback.onComplete(new IllegalArgumentException(message));
                return;
            }
            Options prepared = backend.prepare(options);
            dispatcher.guard.runCritical(new StoreEventTask(dispatcher, request, prepared));
            // Success is reported only after runCritical has returned.
            callback.onComplete(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }
}
