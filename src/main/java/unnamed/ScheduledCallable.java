/*
 * Stores an executor, a callable and a delay. On each create call it schedules a new
 * ScheduledCallTask, wrapping them and the given listener, on the executor's scheduler and returns
 * its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledCallable implements SchedulingSupport.FutureFactory {
  public final TaskRunner3 executor;
  public final Callable callable;
  public final long delay;
  public final TimeUnit unit;

  public ScheduledCallable(
      TaskRunner3 executor, Callable callable, long delay, TimeUnit unit) {
    this.executor = executor;
    this.callable = callable;
    this.delay = delay;
    this.unit = unit;
  }

  @Override
  public final ScheduledFuture create(SchedulingSupport.Listener listener) {
    // The same delay and unit apply to every task this factory schedules.
    return executor
        .scheduler.schedule(
            new ScheduledCallTask(executor, callable, listener),
            delay,
            unit);
  }
}
