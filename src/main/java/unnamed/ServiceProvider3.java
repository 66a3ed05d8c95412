/*
 * Factory whose get builds one of two objects, chosen by the constructor used: variant 0 assembles
 * an ad component through the AppComponent builder and returns its loader, while variant 1 wires
 * an AdLoaderService from a context, load result, task runner, executors and counters. The
 * supplier fields hold different types in each variant and get casts them to match, so a field
 * filled by one constructor only works with that variant's branch.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider3 implements Factory {
    /**
     * Set to 0 by the first constructor and 1 by the second; get sends any non-zero value to the
     * default branch.
     */
    public final int variant;
    public final OptionalProvider contextSupplier;
    public final Factory configSupplier;
    public final Factory settingsSupplier;
    public final OptionalProvider executorSupplier;
    public final OptionalProvider clockSupplier;
    public final Provider2 loggerSupplier;

    public ServiceProvider3(OptionalProvider optionalProvider, MetricRecorder metricRecorder, SwitchProvider switchProvider, MetricRecorder metricRecorder2, OptionalProvider optionalProvider2, Provider2 provider) {
        this.variant = 0;
        this.contextSupplier = optionalProvider;
        this.configSupplier = metricRecorder;
        this.settingsSupplier = switchProvider;
        this.executorSupplier = metricRecorder2;
        this.clockSupplier = optionalProvider2;
        this.loggerSupplier = provider;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        OptionalProvider optionalProvider = this.executorSupplier;
        Provider2 provider2 = this.loggerSupplier;
        OptionalProvider optionalProvider2 = this.clockSupplier;
        Factory switchProvider = this.settingsSupplier;
        Factory switchProvider2 = this.configSupplier;
        OptionalProvider optionalProvider3 = this.contextSupplier;
        switch (i) {
            case 0:
                AppComponent appComponent = (AppComponent) optionalProvider3.get();
                // The config is read from the supplied AdConfigModule and wrapped in a fresh
                // AdConfigModule for the builder.
                AdConfig adConfig = ((AdConfigModule) ((MetricRecorder) switchProvider2).instance).getConfig();
                RequestModule requestModule = (RequestModule) ((SwitchProvider) switchProvider).source;
                ResponseModule responseModule = (ResponseModule) ((MetricRecorder) optionalProvider).instance;
                ListenerRegistry listenerRegistry = ((ListenerRegistryProvider) optionalProvider2).get();
                EventMonitor eventMonitor = (EventMonitor) provider2.get();
                AdComponentBuilder builder = appComponent.newAdBuilder();
                builder.configModule = new AdConfigModule(adConfig);
                builder.requestModule = requestModule;
                builder.responseModule = responseModule;
                // Signal and event modules get default instances, and the listener module is a
                // TaskContext around the registry.
                builder.signalModule = new DefaultSignalModule(0, null);
                builder.listenerModule = new TaskContext(listenerRegistry, 0, null);
                builder.eventModule = new DefaultEventModule(0, null);
                // With the flag off, the builder gets no monitor module at all.
                if (((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.optionalModuleEnabled)).booleanValue()) {
                    MonitorModule monitorModule = new MonitorModule(0);
                    monitorModule.monitor = eventMonitor;
                    builder.monitorModule = monitorModule;
                }
                AdRequestComponent component = (AdRequestComponent) builder.build().loaderProvider.get();
                PointerInputEventData.requireNonNull(component);
                return component;
            default:
                Context context = ((ContextModule) optionalProvider3).getContext();
                LoadResult result = ((ResultSupplier) switchProvider2).getResult();
                LoaderModule loaderModule = (LoaderModule) switchProvider;
                TaskExecutor secondary = ExecutorHolder.secondary;
                PointerInputEventData.requireNonNull(secondary);
                TaskExecutor primary = ExecutorHolder.primary;
                PointerInputEventData.requireNonNull(primary);
                // The task runner's context comes from the loader module's context provider, apart
                // from the context handed to AdLoaderService.
                Context appContext = (Context) ((ServiceFactory3) loaderModule.contextModule).provider.get();
                ContextTask contextTask = new ContextTask(appContext, primary);
                LazyValue lazyInitHost = Provider2.lazyOf((InitHost) loaderModule.initHost);
                // TaskRunner gets the secondary executor, the primary executor, a ContextTask
                // bound to the primary executor, and the init host wrapped as a LazyValue.
                TaskRunner taskRunner = new TaskRunner(secondary, primary, contextTask, lazyInitHost);
                PointerInputEventData.requireNonNull(primary);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) optionalProvider2.get();
                SyncCounters syncCounters = (SyncCounters) provider2.get();
                return new AdLoaderService(context, result, taskRunner, primary, scheduledExecutorService, syncCounters, (EventReporter) ((Provider2) optionalProvider).get());
        }
    }

    /**
     * Variant 1 stores clockSupplier in loggerSupplier, which get reads as the SyncCounters
     * provider, and executorProvider in executorSupplier, which get reads as the EventReporter
     * provider.
     */
    public ServiceProvider3(OptionalProvider optionalProvider, ResultSupplier builderSupplier, LoaderModule loaderModule, OptionalProvider optionalProvider2, Provider2 clockSupplier, Provider2 executorProvider) {
        this.variant = 1;
        this.contextSupplier = optionalProvider;
        this.configSupplier = builderSupplier;
        this.settingsSupplier = loaderModule;
        this.clockSupplier = optionalProvider2;
        this.loggerSupplier = clockSupplier;
        this.executorSupplier = executorProvider;
    }
}
