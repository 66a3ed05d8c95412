package unnamed;

public final class ExecutorTask implements Runnable {
    public final TaskRunner3 runner;
    public final Listener taskListener;
    public final Runnable task;

    public ExecutorTask(TaskRunner3 executor, Runnable task, Listener listener) {
        this.runner = executor;
        this.task = task;
        this.taskListener = listener;
    }

    @Override
    public final void run() {
        this.runner.executor.execute(new RunnableTask(this.task, 0, this.taskListener));
    }
}
