/*
 * Runs an ExecutorTask for a context and app-context holder, but only when the custom-executor
 * flag is on. A second flag decides whether it runs on the shared default executor or on a
 * dedicated thread pool. The flags, thread priority and pool size are all read from the global
 * ConfigHolder5 values each time the method is called.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    public final ExecutorDependencies dependencies;
    public final ConfigSource settings;

    public ExecutorProvider(ExecutorDependencies executorDependencies, ConfigSource configSource) {
        this.dependencies = executorDependencies;
        this.settings = configSource;
    }

    public final void executeWith(Context context, AppContextHolder appContextHolder) {
        Executor executor;
        // When this flag is off, nothing is scheduled and the call returns at once.
        if (!((Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.customExecutorEnabled)).booleanValue()) {
            return;
        }
        Executor executor2 = ExecutorHolder.defaultExecutor;
        ConfigValues configValues = ConfigHolder5.INSTANCE.values;
        if (((Boolean) configValues.get(FeatureFlags.customPoolEnabled)).booleanValue()) {
            int intValue = ((Integer) configValues.get(FeatureFlags.threadPriority)).intValue();
            PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(intValue);
            int intValue2 = ((Integer) configValues.get(FeatureFlags.poolSize)).intValue();
            // Core and maximum sizes are both poolSize and the queue is unbounded, so with
            // poolSize 4 at most four threads run and later tasks wait in the queue; a new pool is
            // built on every call.
            executor = new ThreadPoolExecutor(intValue2, intValue2, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), priorityThreadFactory);
        } else {
            executor = executor2;
        }
        executor.execute(new ExecutorTask(this, context, appContextHolder));
    }
}
