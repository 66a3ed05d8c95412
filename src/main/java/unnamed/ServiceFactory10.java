/*
 * Builds a new ServiceController on each get call. The scheduler and executor come from providers,
 * the options from the dependency, and a fresh ConnectionHelper is made from the module's context
 * and config.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory10 implements InstanceFactory {
   public final Provider2 schedulerProvider;
   public final OptionalProvider executorProvider;
   public final ServiceModule module;
   public final OptionsProvider dependency;

   public ServiceFactory10(Provider2 schedulerProvider, OptionalProvider executorProvider, ServiceModule module, OptionsProvider dependency) {
      this.schedulerProvider = schedulerProvider;
      this.executorProvider = executorProvider;
      this.module = module;
      this.dependency = dependency;
   }

   @Override
   public final Object get() {
      ScheduledCallFactory scheduler = (ScheduledCallFactory)this.schedulerProvider.get();
      TaskExecutor executor = (TaskExecutor)this.executorProvider.get();
      ServiceModule module = this.module;
      Context context = (Context)((Provider2)module.contextProvider).get();
      // The config is read straight from the holder's stored instance, not through a get call.
      ServiceConfig config = (ServiceConfig)((InstanceHolder)module.configHolder).instance;
      ConnectionHelper connection = new ConnectionHelper(context, config);
      ServiceOptions options = this.dependency.create();
      return new ServiceController(scheduler, executor, options, connection);
   }
}
