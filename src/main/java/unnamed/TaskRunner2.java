/*
 * Runs a task and reports any throwable under the given name with ".exception" appended. It then
 * applies a cleanup step chosen by the type of the fixed TaskScope.DEFAULT scope.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskRunner2 {
    public final void runWithCleanup(final String str, final Runnable task) {
        final Telemetry telemetry = TelemetryHolder.instance;
        Telemetry reporter = TelemetryHolder.instance;
        reporter.config.getClass();
        final TaskScope scope = TaskScope.DEFAULT;
        try {
            task.run();
            UnitValue result = UnitValue.INSTANCE;
        }
        catch (Throwable error) {
            try {
                // For example, name "sync" reports as "sync.exception".
                Reporting.fail(reporter, str.concat(".exception"), error);
                throw null;
            }
            finally {
                // The cleanup rule is the same on success and on failure. An AutoCloseable scope
                // gets nothing here, an ExecutorService scope is shut down and awaited, and
                // anything else calls CloseHelper.finish.
                if (!(scope instanceof AutoCloseable)) {
                    if (!((Object) scope instanceof ExecutorService)) {
                        CloseHelper.finish();
                    } else {
                        ExecutorShutdown.shutdownAndAwait((ExecutorService) (Object) scope);
                    }
                }
            }
        }
        if (scope instanceof AutoCloseable) {
            return;
        }
        if ((Object) scope instanceof ExecutorService) {
            ExecutorShutdown.shutdownAndAwait((ExecutorService) (Object) scope);
            return;
        }
        CloseHelper.finish();
    }
}
