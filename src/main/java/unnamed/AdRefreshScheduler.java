/*
 * Relays ad load outcomes to a set of listeners and can schedule a delayed refresh task. The
 * constructor gives the listeners to Consumer and subscribes to the load operation on the given
 * executor. Results then arrive through the AdLoadListener callbacks. A failure cancels any
 * pending refresh before listeners are notified, and does nothing at all once destroyed is set.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Schedules a delayed refresh task and forwards load results to listeners. */
public final class AdRefreshScheduler extends Consumer implements AdLoadListener {
  public final ScheduledExecutorService scheduler;
  /**
   * Null until scheduleRefresh runs; each call replaces it with the newest scheduled task.
   */
  public ScheduledFuture refreshFuture;
  public boolean destroyed = false;

  public AdRefreshScheduler(
      AdLoadOperation adLoadOperation,
      Set listeners,
      Executor2 executor,
      ScheduledExecutorService scheduler) {
    super(listeners);
    this.scheduler = scheduler;
    subscribe(adLoadOperation, executor);
  }

  @Override
  public final void onAdFailedToLoad(AdError error) {
    if (destroyed) {
      return;
    }
    if (refreshFuture != null) {
      refreshFuture.cancel(true);
    }
    notifyListeners(new ListenerAction(3, error));
  }

  public final void scheduleRefresh() {
    AdFlag flag = AdFlags.refreshDelayMs;
    // The flag value is unboxed from Integer and used as the delay in milliseconds.
    int refresh_interval = (Integer) AdsRuntime.instance.flagReader.read(flag);
    TaskRunnable task = new TaskRunnable(8, this);
    refreshFuture = scheduler.schedule(
        task,
        refresh_interval,
        TimeUnit.MILLISECONDS);
  }

  @Override
  public final void onAdLoaded(AdResponse response) {
    notifyListeners(new ResultAction(4, response));
  }

  @Override
  public final void onShutdown() {
    notifyListeners(BillingFeatures.ON_CLOSED);
  }
}
