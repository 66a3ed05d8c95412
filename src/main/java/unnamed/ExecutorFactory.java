/*
 * Produces a value chosen by the kind field: empty sets for kinds 0 and 1, a wrapped shared
 * executor, a single-thread task scheduler, or provided-value objects.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory implements Factory {
	public final int kind;

	/**
	 * The module argument is not read; this constructor always sets kind 0, so create returns the
	 * empty set.
	 */
	public ExecutorFactory(ProviderModule config) {
		this.kind = 0;
	}

	@Override
	public final Object create() {
		// Any kind outside 0 to 4, including negative values, falls through to the default case.
		switch (this.kind) {
			case 0:
				Set set = Collections.EMPTY_SET;
				// Each shared value goes through checkNonNullReturn before it is returned or
				// wrapped.
				ParcelFieldWriter.checkNonNullReturn(set);
				return set;
			case 1:
				Set set2 = Collections.EMPTY_SET;
				ParcelFieldWriter.checkNonNullReturn(set2);
				return set2;
			case 2:
				Executor2 executor2 = ExecutorHolder.instance;
				ParcelFieldWriter.checkNonNullReturn(executor2);
				return new WrappedExecutor(executor2);
			case 3:
				// Single-thread pool whose only thread may time out after 60 seconds idle
				PoolThreadFactory threadFactory = new PoolThreadFactory();
				// The queue is unbounded, so with a maximum of one thread, extra tasks wait in
				// order instead of being rejected.
				LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit,
						workQueue, threadFactory);
				threadPoolExecutor.allowCoreThreadTimeOut(true);
				// The unconfigurable wrapper hides the pool's setters, so callers cannot change
				// its size or timeout.
				ExecutorService unconfigurableExecutorService = Executors
						.unconfigurableExecutorService(threadPoolExecutor);
				// Picks the most specific adapter: the service itself if it is already a
				// TaskScheduler, a scheduled adapter if it can schedule, otherwise the plain
				// executor adapter.
				TaskScheduler scheduler = unconfigurableExecutorService instanceof TaskScheduler
						? (TaskScheduler) unconfigurableExecutorService
						: unconfigurableExecutorService instanceof ScheduledExecutorService
								? new ScheduledTaskScheduler(
										(ScheduledExecutorService) unconfigurableExecutorService)
								: new ExecutorTaskScheduler(unconfigurableExecutorService);
				return scheduler;
			case 4:
				return new ProvidedValue();
			default:
				return new DefaultProvidedValue();
		}
	}

	public ExecutorFactory(int kind) {
		this.kind = kind;
	}
}
