/*
 * Holds the clocks, scheduler and event store used to send events, with one process-wide
 * ComponentHolder built by initialize and read by getInstance. Constructing a runtime also queues
 * an IndexedRunnable on the service bundle's executor. createFactory turns an optional encoded
 * target into an EventFactory bound to this runtime.
 */
package unnamed;

import android.content.Context;

import j$.util.DesugarCollections;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    /**
     * Volatile so the double-checked locking in initialize publishes a fully built holder to other
     * threads.
     */
    public static volatile ComponentHolder instance;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final WorkScheduler scheduler;
    public final EventStore store;

    public TransportRuntime(TimeSource eventClock, TimeSource uptimeClock, WorkScheduler scheduler, EventStore store, ServiceBundle serviceBundle) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.store = store;
        serviceBundle.executor.execute(new IndexedRunnable(3, serviceBundle));
    }

    public static TransportRuntime getInstance() {
        ComponentHolder componentHolder = instance;
        if (componentHolder != null) {
            return componentHolder.loggerProvider.get();
        }
        // Reached before initialize has run; ErrorReporter.fail is called, and null is returned if
        // it comes back.
        ErrorReporter.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Checked again inside the class lock so racing callers build only one holder; calls made
        // after that, even with another context, change nothing.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    InitModule module = new InitModule();
                    module.context = context;
                    instance = module.build();
                }
            }
        }
    }

    public final EventFactory createFactory(EncodedTarget target) {
        Set encodings;
        if (target != null) {
            Set supported = EncodedTarget.encodings;
            encodings = DesugarCollections.unmodifiableSet(supported);
        } else {
            // With no target only the proto encoding is offered and the request carries no extras
            // bytes.
            encodings = Collections.singleton(new EncodingType("proto"));
            return new EventFactory(encodings, new EventRequest2("", null, EventPriority.DEFAULT), this);
        }
        String name = target.name;
        String extras = target.extras;
        // Extras bytes are null only when both name and extras are null; otherwise they are the
        // UTF-8 bytes of "1$", the name, a backslash and the extras, with null extras as empty and
        // a null name written as "null": name "a" with null extras gives 1$a\.
        return new EventFactory(encodings, new EventRequest2("", (extras == null && name == null) ? null : ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8")), EventPriority.DEFAULT), this);
    }
}
