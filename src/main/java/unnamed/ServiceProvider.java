/*
 * Builds a new ServiceBundle on each get from four providers, resolving each provider at that
 * moment.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider
  implements Factory
{
  public final Provider2 scheduler;
  public final Provider2 clock;
  public final Provider2 store;
  public final Provider2 config;

  public ServiceProvider(Provider2 paramProvider1, Provider2 paramProvider2, Provider2 paramProvider3, Provider2 paramProvider4)
  {
    scheduler = paramProvider1;
    clock = paramProvider2;
    // The third argument is the config provider and the fourth the store, the order in which get
    // passes them to ServiceBundle.
    config = paramProvider3;
    store = paramProvider4;
  }

  @Override
  public final ServiceBundle get()
  {
    return new ServiceBundle((ScheduledExecutorService)scheduler.get(), (Clock)clock.get(), (Config)config.get(), (Store)store.get());
  }
}
