/*
 * Plain holder of a handler, executor, channel and listener set, with no methods.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskDispatcher3 {
    public EventHandler handler;
    public Executor executor;
    public EventChannel channel;
    public Set<EventListener> listeners;
}
