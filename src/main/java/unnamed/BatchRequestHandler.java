/*
 * Runs a request through a chain of fallback handlers. The chain starts as an already-failed
 * future. Each comma-separated key in a feature-flag string names a handler, and each handler
 * found is added so it runs only when the stage before it fails with ErrorCodeException2. A
 * completion listener runs on the callback executor.
 */
package unnamed;

import java.util.Map;

public final class BatchRequestHandler implements BatchHandler {
    public final Map handlers;
    public final ActionDispatcher tracker;
    public final TaskScheduler scheduler;

    public BatchRequestHandler(Map map, TaskScheduler executor, ActionDispatcher tracker) {
        this.handlers = map;
        this.scheduler = executor;
        this.tracker = tracker;
    }

    @Override
    public final ListenableFuture dispatch(Request batchRequest) {
        this.tracker.onTouchEvent(batchRequest);
        // Seeding with a failure makes the first handler found always run. If no key matches a
        // handler, the caller gets this error-code-3 failure.
        ListenableFuture future = Tasks.immediateFailed(new ErrorCodeException2(3));
        // List order sets fallback order. Keys are trimmed, and names with no handler are skipped.
        for (String name : ((String) ConfigHolder5.instance.flags.get(FeatureFlags.batchHandlerKeys)).split(",")) {
            RequestHandler batchHandler = (RequestHandler) this.handlers.get(name.trim());
            if (batchHandler != null) {
                future = Tasks.catching(future, ErrorCodeException2.class, new Invoker(batchHandler, batchRequest), this.scheduler);
            }
        }
        TaskRunner4 listener = new TaskRunner4(future, 0, new Callback3(5, this));
        Executor2 daggerExecutor = ExecutorHolder.callbackExecutor;
        future.addListener(listener, daggerExecutor);
        return future;
    }
}
