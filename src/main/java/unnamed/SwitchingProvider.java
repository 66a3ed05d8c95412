/*
 * A single Factory builds one of three things chosen by kind, each from the wrapped provider: kind
 * 0 an EventSink with the shared ExecutorHolder executor, kind 1 the ParcelHolder itself, and any
 * other kind a FrameSource around a FrameHolder.
 */
package unnamed;

public final class SwitchingProvider implements Factory {

  public final int kind;
  public final Provider2 provider;

  public SwitchingProvider(Provider2 provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  @Override
  public Object get() {
    int kind = this.kind;
    Provider2 provider = this.provider;

    switch (kind) {
      case 0: {
        EventSender sender = (EventSender) provider.get();
        TaskExecutor executor = ExecutorHolder.executor;
        ParcelFieldWriter.checkNonNullReturn(executor);
        return new EventSink(sender, executor);
      }

      case 1: {
        ParcelHolder holder = (ParcelHolder) provider.get();
        ParcelFieldWriter.checkNonNullReturn(holder);
        return holder;
      }

      default:
        return new FrameSource((((FrameHolder) provider.get())));
    }
  }

}
