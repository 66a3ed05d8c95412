package unnamed;

import android.content.Context;

public final class ExecutorTask implements Runnable {
    public final TaskRunner3 runner;
    public final Listener taskListener;
    public final Runnable task;

    public ExecutorTask(TaskRunner3 executor, Runnable task, Listener listener) {
        this.runner = executor;
        this.task = task;
        this.taskListener = listener;
    }

    /**
     * The SDK's other task of this decompiled name (ExecutorProvider.executeWith: initialises the
     * ads SDK on the custom executor); that SDK path is never started.
     */
    public ExecutorTask(ExecutorProvider provider, Context context, AppContextHolder holder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void run() {
        this.runner.executor.execute(new RunnableTask(this.task, 0, this.taskListener));
    }
}
