/*
 * Accepts scheduler callbacks as listeners and posts runnables for execution.
 */
package unnamed;

public interface TaskDispatcher {
    void addListener(Scheduler.Callback callback);

    void post(Runnable runnable);
}
