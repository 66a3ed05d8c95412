package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts each task to a handler on the given looper.
 */
public final class HandlerExecutor implements Executor
{

    public final LooperHandler handler;

    /**
     * The handler is bound to this looper, so tasks run on the looper's thread.
     */
    public HandlerExecutor(Looper looper)
    {
        this.handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable)
    {
        // Runs later and in posting order, never on the caller's thread.
        this.handler.post(runnable);
    }

}
