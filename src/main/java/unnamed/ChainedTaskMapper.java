package unnamed;

public final class ChainedTaskMapper implements AsyncFunction {
  public final Request request;
  public final Fetcher fetcher;
  public final ImageChainLoader config;
  public final AsyncFunction next;

  public ChainedTaskMapper(ImageChainLoader imageChainLoader, Fetcher fetcher, Request request, AsyncFunction asyncFunction) {
    this.config = imageChainLoader;
    this.fetcher = fetcher;
    this.request = request;
    this.next = asyncFunction;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    ChainInput input = (ChainInput) obj;
    TaskScheduler taskScheduler = this.config.executor;
    // The incoming value is ignored; the request is fetched fresh and the result is fed into the
    // next step on the configured executor.
    return Tasks.transformAsync(this.fetcher.fetch(this.request), this.next, taskScheduler);
  }

}
