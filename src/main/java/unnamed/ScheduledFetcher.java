/*
 * Builds asynchronous fetch pipelines as chained u76 steps, each on o76.INSTANCE. fetchPrimary
 * reads the store, attaches x85.c for any Throwable, then passes the result through the scheduler
 * step and FetchMapper. retryFetch reads the source, applies FetchAction and the auth mappers, and
 * attaches separate handlers for yt5, zt5 and xt5.
 */
package unnamed;

public final class ScheduledFetcher {

  public final hv5 source;

  public final nv5 store;

  public final boolean enabled;
  
  public final long startTime;
  
  public final long endTime;
  
  public final jw5 scheduler;
  
  public final lq5 policy;
  
  public final jx5 tracker;
  /** Retry settings RetryMapper reads; no caller sets them, so failed fetches are not retried. */
  public boolean retryEnabled;
  public int maxRetries;
  public long baseDelayMillis;

  
  public ScheduledFetcher(jw5 scheduler, hv5 source, nv5 store, final jx5 tracker, lq5 policy, final boolean enabled, final long startTime, final long endTime) {
    this.scheduler = scheduler;
    this.source = source;
    this.store = store;
    this.tracker = tracker;
    this.policy = policy;
    this.enabled = enabled;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  public final q76 fetchPrimary() {
    f66 stored = u76.q(q76.s(this.store.b()), Throwable.class, x85.c, o76.INSTANCE);
    return u76.t(u76.u(stored, new w85(1, this.scheduler), o76.INSTANCE), new FetchMapper(1, this), o76.INSTANCE);
  }
  
  /**
   * count reaches only RetryMapper, the xt5 handler. The returned future is the same one
   * registered with the tracker under 1002.
   */
  public final q76 retryFetch(final int count) {
    f66 fetched = u76.q(u76.q(u76.q(u76.u(u76.t(u76.u(q76.s(this.source.a()), new FetchAction(1, this), o76.INSTANCE), new AuthMapper(this), o76.INSTANCE), AuthMapper2.a, o76.INSTANCE), yt5.class, yq5.c, o76.INSTANCE), zt5.class, cu5.a, o76.INSTANCE), xt5.class, new RetryMapper(this, count), o76.INSTANCE);
    this.tracker.e(1002, fetched);
    return fetched;
  }
}
