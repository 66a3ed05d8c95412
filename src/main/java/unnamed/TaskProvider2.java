/*
 * Single-method contract for obtaining a PendingTask.
 */
package unnamed;

public interface TaskProvider2 {
    PendingTask resolveTask();
}
