/*
 * Holds a task scheduler, a scheduled executor and a call listener. It builds ScheduledCall
 * objects that receive this factory along with a target and a stub.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledCallFactory {
    public final TaskScheduler dispatcher;
    public final ScheduledExecutorService executor;
    public final CallListener listener;

    public ScheduledCallFactory(TaskScheduler dispatcher,
                           ScheduledExecutorService executor,
                           CallListener listener) {
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.listener = listener;
    }

    public static final CallConfig DEFAULT_CONFIG = CallConfig.DEFAULT;

    public final ScheduledCall create(CallTarget owner, Object stub) {
        // The same owner is passed in three positions and as the only element of an immutable
        // list, and the third argument is null.
        return new ScheduledCall(this, stub, null, owner, Collections.singletonList(owner), owner);
    }
}
