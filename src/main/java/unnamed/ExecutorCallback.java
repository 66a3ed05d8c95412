/*
 * Queues a TaskRunnable4 job on the executor for each failed result, ignoring successful or
 * canceled results. Results arriving after clear() has nulled the listener are also ignored, and
 * the lock is held while reading or clearing it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements CompletionCallback
{
  public final Executor executor;
  public final Object lock = new Object();
  public ErrorListener listener;

  public ExecutorCallback(Executor executor, ErrorListener listener)
  {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void dispatch(final TaskResult result)
  {
    if (result.isSuccessful() || result.isCanceled())
    {
      return;
    }

    synchronized (lock)
    {
      if (listener == null)
      {
        return;
      }
    }

    executor.execute(new TaskRunnable4(this, 2, result));
  }


  @Override
  public final void clear()
  {
    synchronized (lock)
    {
      listener = null;
    }
  }
}
