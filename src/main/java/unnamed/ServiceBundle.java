/*
 * Groups an executor, a store, a clock and a scheduler, each assigned once by the constructor and
 * exposed as a public final field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceBundle {
	public final Executor executor;
	public final Store store;
	public final Clock clock;
	public final Scheduler2 scheduler;

	public ServiceBundle(
			final Executor executor,
			final Store store,
			final Clock clock,
			final Scheduler2 scheduler) {
		this.executor = executor;
		this.store = store;
		this.clock = clock;
		this.scheduler = scheduler;
	}
}
