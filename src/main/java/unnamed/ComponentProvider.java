/*
 * Builds one of two objects on each get(), chosen by switchId: 0 yields a ThrottledEventLoader and
 * any other value an EventBatchBuffer. Both branches reuse the same five provider fields but cast
 * them to different types, so the providers passed in must match the id or get() throws
 * ClassCastException. Every call creates a fresh instance and pulls fresh values from the
 * providers.
 */
package unnamed;

import android.content.Context;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentProvider implements Factory {
  public final int switchId;
  public final Factory contextProvider;
  public final OptionalProvider sourceProvider;
  public final OptionalProvider executorServiceProvider;
  public final OptionalProvider dispatchProvider;
  public final OptionalProvider scheduledExecutorProvider;

  public ComponentProvider(
      int switchId,
      Object executorServiceProvider,
      Object scheduledExecutorProvider,
      Provider2 dispatchProvider,
      Factory contextProvider,
      OptionalProvider sourceProvider) {
    this.switchId = switchId;
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    // The two Object arguments are cast to OptionalProvider here, so a wrong type fails at
    // construction rather than in get().
    this.executorServiceProvider = (OptionalProvider) executorServiceProvider;
    this.dispatchProvider = dispatchProvider;
    this.scheduledExecutorProvider = (OptionalProvider) scheduledExecutorProvider;
  }

  @Override
  public final Object get() {
    // switchId is fixed at construction, so a given instance always builds the same kind of
    // object.
    switch (switchId) {
      case 0:
        {
          final ThrottlePolicy throttlePolicy =
              ((Throttle) contextProvider).provide();
          final EventSource eventSource = ((EventSourceModule) sourceProvider).provide();
          final EventClock clock = (EventClock) executorServiceProvider.get();
          final ConfigSource configSource = (ConfigSource) dispatchProvider.get();
          final ScheduledExecutorService scheduledExecutor =
              (ScheduledExecutorService) scheduledExecutorProvider.get();
          return
              new ThrottledEventLoader(
                  throttlePolicy,
                  eventSource,
                  clock,
                  configSource,
                  scheduledExecutor);
        }
      default:
        {
          // In this branch the context, executor and settings come from InstanceProvider fields,
          // while the id generator and dispatch manager come from Provider2.get().
          final Context applicationContext =
              (Context) ((InstanceProvider) contextProvider).instance;
          final EventIdGenerator eventIdGenerator =
              (EventIdGenerator) ((Provider2) sourceProvider).get();
          final ExecutorService executor =
              (ExecutorService) ((InstanceProvider) executorServiceProvider).instance;
          final BatchDispatchManager batchDispatchManager =
              (BatchDispatchManager) ((Provider2) dispatchProvider).get();
          final AdsSettings settings =
              (AdsSettings) ((InstanceProvider) scheduledExecutorProvider).instance;
          // Backoff values are read from the settings' retry policy on each call, and a new Random
          // is made each time; the last argument is one less than maxAttempts, so a setting of 3
          // passes 2.
          return
              new EventBatchBuffer(
                  applicationContext,
                  eventIdGenerator,
                  executor,
                  batchDispatchManager,
                  new Random(),
                  settings.getRetryPolicy().getInitialDelay(),
                  settings.getRetryPolicy().getMaxDelay(),
                  settings.getRetryPolicy().getMultiplier(),
                  settings.getRetryPolicy().getJitter(),
                  settings.getBatchSize(),
                  settings.getFlushInterval(),
                  settings.getMaxAttempts() - 1);
        }
    }
  }
}
