/*
 * An Executor that forwards each task to a delegate. If the delegate rejects a task, it hands the
 * RejectedExecutionException to the stored future's d method instead of throwing it to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final AbstractFuture rejectionHandler;
    public final Executor delegate;

    public FallbackExecutor(Executor executor, AbstractFuture abstractFuture) {
        this.delegate = executor;
        this.rejectionHandler = abstractFuture;
    }

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = this.delegate;
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.rejectionHandler.d(e);
        }
    }
}
