/*
 * Stores a set at most once and decrements a counter on an AggregateState without locks, through
 * two reflective field updaters built once in the static block; both methods act on the object
 * passed in, so one helper serves every instance.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends LogRecord {

  public static final AtomicReferenceFieldUpdater setUpdater;
  public static final AtomicIntegerFieldUpdater countUpdater;

  @Override
  public final void setSeen(AggregateFuture from, Set newValue) {
    // Retry until the set is stored or another one is already present.
    do {
    } while(!setUpdater.compareAndSet(from, null, newValue) && setUpdater.get(from) == null);
  }

  @Override
  public final int decrementCount(AggregateFuture from) {
    return countUpdater.decrementAndGet(from);
  }

  public AtomicUpdaterHelper(int supportedResolutions) {
    super(supportedResolutions);
  }

  static {
    // newUpdater fails when the class loads unless x is a volatile Set field and y a volatile int
    // field of AggregateState.
    setUpdater = AtomicReferenceFieldUpdater.newUpdater(AggregateState.class, Set.class, "x");
    countUpdater = AtomicIntegerFieldUpdater.newUpdater(AggregateState.class, "y");
  }

}
