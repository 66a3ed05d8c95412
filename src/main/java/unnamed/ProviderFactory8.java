/*
 * Builds one of four values in create, chosen by the selector fixed at construction, from the two
 * provider fields cast to the types each case expects. Selector 0 submits a cookie-manager job,
 * bounds it to one second, and wraps it as a webview-cookie signal task with an exception
 * fallback. Selectors 1 and 2 pair a loader or result with metadata or config. Any other value
 * builds a task runner from two instance providers.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProviderFactory8 implements ValueFactory {
  public final OptionalProvider first;
  public final OptionalProvider second;
  public final int selector;

  public ProviderFactory8(OptionalProvider first, OptionalProvider second, int selector) {
    super();
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object create() {
    switch (selector) {
      case 0:
        // Both providers are cast to Provider2, so a provider of another type throws
        // ClassCastException here.
        ScheduledCallFactory f0 = (ScheduledCallFactory) ((Provider2) first).create();
        Context context = (Context) ((Provider2) second).create();
        CookieManager cookieManager = AppGlobals.INSTANCE.webViews.getCookieManager();
        Objects.requireNonNull(f0);
        BackgroundTask job = new BackgroundTask(1, cookieManager);
        TaskScheduler dispatcher = f0.dispatcher;
        CompletedFuture config = ScheduledCallFactory.DEFAULT_CONFIG;
        List list = Collections.EMPTY_LIST;
        FutureResult postFuture = dispatcher.submit(job);
        ScheduledExecutorService executorService = f0.executor;
        // The submitted job's future is limited to one second, with the timeout scheduled on the
        // factory's executor.
        FutureResult delayed =
            FutureOps.withTimeout(postFuture, 1L, TimeUnit.SECONDS, executorService);
        SignalType purpose = SignalType.WEBVIEW_COOKIE;
        SignalTask pending = new SignalTask(f0, purpose, null, config, list, delayed);
        FallbackFunction fn = new FallbackFunction();
        ScheduledCallFactory delegate = pending.factory;
        TaskScheduler p1 = delegate.dispatcher;

        List callbacks = pending.listeners;

        // Exceptions from the pending future are routed to FallbackFunction on the dispatcher. The
        // task is then rebuilt with the same factory, key, name, input and listeners, but with
        // this guarded future, before build.
        CatchingFuture result =
            FutureOps.catching(
                pending.future, Exception.class, fn, p1);

        return new SignalTask(
                delegate, pending.key, pending.name, pending.input, callbacks, result)
            .build();
      case 1:
        ResultLoader result0 = ((ResultLoaderSource) first).resultLoader();
        Metadata meta = ((MetadataSource) second).metadata();
        return new LoaderWithMetadata(result0, meta);
      case 2:
        Executor2 executor = ExecutorHolder.DEFAULT;
        ParcelFieldWriter.checkNotNull(executor);
        return new SourceProvider(executor, ((ResultSupplier) first).getResult(), ((ConfigSource) second).config());
      default:
        Context context0 = (Context) ((InstanceProvider) first).instance;
        ExecutorService executorService0 = (ExecutorService) ((InstanceProvider) second).instance;
        return new ContextTaskRunner(context0, executorService0);
    }
  }
}
