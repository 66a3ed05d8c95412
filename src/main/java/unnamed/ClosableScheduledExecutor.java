package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Lets the scheduled pool be used in try-with-resources; close hands shutdown to ExecutorCloser.
 */
public final class ClosableScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
  public ClosableScheduledExecutor(int i, ThreadFactory threadFactory) {
    super(i, threadFactory);
  }

  @Override
  public final void close() {
    ExecutorCloser.close(this);
  }

}
