package unnamed;

public final class ResultLoader {
  public final ResultSource source;
  public final TaskScheduler scheduler;

  public ResultLoader(ResultSource source, TaskScheduler scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  public final void load(ResultConsumer consumer) {
    SourceCall call = new SourceCall(1, this.source);
    TaskScheduler scheduler = this.scheduler;
    ListenableFuture future = scheduler.submit(call);
    ResultCallback callback = new ResultCallback(this, consumer);
    // The callback is registered on the same scheduler the call was submitted to, so it runs
    // there.
    future.addListener(new FutureCallbackRunner(future, 0, callback), scheduler);
  }

}
