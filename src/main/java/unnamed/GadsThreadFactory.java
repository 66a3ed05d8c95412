/*
 * Wraps the platform's default thread factory and renames each thread it creates with a running
 * number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Names threads gads-1, gads-2, ...
public final class GadsThreadFactory implements ThreadFactory
{
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable r)
  {
    Thread t = defaultFactory.newThread(r);
    // getAndIncrement gives concurrent callers distinct numbers, starting at 1.
    int id = threadCounter.getAndIncrement();
    t.setName(new StringBuilder(5 + String.valueOf(id).length()).append("gads-").append(id).toString());
    return t;
  }
}
