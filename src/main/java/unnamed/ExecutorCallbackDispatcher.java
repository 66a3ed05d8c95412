/*
 * Hands each callback event to an executor: dispatch wraps the event and this dispatcher in a
 * TaskRunner4 of kind 7, so the work runs wherever the executor runs it. reset always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher implements CallbackDispatcher
{
    public final Executor executor;
    public final CallbackListener listener;
    public final DispatchConfig config;
    
    public ExecutorCallbackDispatcher(final Executor executor, final CallbackListener listener, final DispatchConfig config) {
        this.executor = executor;
        this.listener = listener;
        this.config = config;
    }
    
    @Override
    public final void dispatch(final CallbackEvent event) {
        final TaskRunner4 task = new TaskRunner4(this, event, 7, false);
        this.executor.execute(task);
    }
    
    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }
}
