package unnamed;

/**
 * When run, submits the task, wrapped in an ExceptionReportingRunnable together with the callback,
 * to the executor held by the given TaskRunner3.
 */
public final class ExecutorTask2 implements Runnable {
    public final TaskRunner3 executor;
    public final Runnable task;
    public final Listener callback;

    public ExecutorTask2(TaskRunner3 taskRunner3, Runnable runnable, Listener listener) {
        this.executor = taskRunner3;
        this.task = runnable;
        this.callback = listener;
    }

    @Override
    public final void run() {
        this.executor.executor.execute(new ExceptionReportingRunnable(this.task, this.callback));
    }
}
