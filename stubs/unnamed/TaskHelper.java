package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks API's Tasks (com.google.android.gms.tasks.Tasks),
 * not rebuilt: only the members the code calls.
 */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** Runs callable on executor; the task completes with its result or its exception. */
    public static <T> Task<T> call(Callable<T> callable, Executor executor) {
        // Takes the callable first, unlike Play services' Tasks.call(Executor, Callable).
        Task<T> task = new Task<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
