package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a scheduled future so delay and ordering questions go to the inner future.
 */
public final class ScheduledTask<V> extends BaseFuture<V> implements ScheduledFuture<V> {
  public final ScheduledFuture<?> future;

  public ScheduledTask(ScheduledTask.FutureFactory<V> factory) {
    future = factory.create(new Listener() {});
  }

  public interface FutureFactory<T> {
    ScheduledFuture create(Listener listener);
  }

  @Override
  public final int compareTo(Object obj) {
    Delayed delayed = (Delayed) obj;
    return this.future.compareTo(delayed);
  }

  @Override
  public final void cancel() {
    boolean mayInterrupt;
    Future future = this.future;
    // Forwards the interrupt choice recorded at cancellation; if no cancelled state is recorded it
    // does not interrupt.
    if (value instanceof BaseFuture.Cancelled) {
      BaseFuture.Cancelled cancelled = (BaseFuture.Cancelled) value;
      mayInterrupt = cancelled.mayInterrupt;
    } else {
      mayInterrupt = false;
    }
    future.cancel(mayInterrupt);
  }

  @Override
  public final long getDelay(TimeUnit timeUnit) {
    return this.future.getDelay(timeUnit);
  }
}
