/*
 * Factory that builds one of two managers, chosen by the constructor used. The overload ending in
 * an InstanceProvider sets mode 1, and get() then builds a SessionManager from a Context, token
 * manager, options store, metrics keeper and the core module's configuration. The overload with an
 * InstanceProvider fourth sets mode 0, and get() then builds a RemoteManager from stored instances
 * plus provider values. Providers are queried anew on every get() call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ManagerFactory implements Factory {

    public final int mode;

    public final OptionalProvider appContext;

    public final Provider2 third;

    public final Provider2 first;

    public final Provider2 second;

    public final OptionalProvider fourth;
    /**
     * Mode 1 constructor: the trailing InstanceProvider becomes field fourth and is read through
     * get() as the CoreModule.
     */
    public ManagerFactory(InstanceProvider instanceProvider, Provider2 provider2, Provider2 provider22, Provider2 provider23, InstanceProvider instanceProvider2) {
        this.mode = 1;
        this.appContext = instanceProvider;
        this.first = provider2;
        this.second = provider22;
        this.third = provider23;
        this.fourth = instanceProvider2;
    }

    @Override
    public final Object get() {
        TokenManager tokenManager;
        OptionsStore optionsStore;
        MetricsKeeper metricsKeeper;
        CoreModule coreModule;
        switch (this.mode) {
            case 0:
                // Mode 0 reads appContext and fourth directly as InstanceProvider instances, so
                // they must hold a CoreModule and an ExecutorService. A different type fails the
                // cast here.
                CoreModule module = (CoreModule) ((InstanceProvider) this.appContext).instance;
                Object processor = this.first.get();
                RequestCache requestCache = (RequestCache) this.second.get();
                ExecutorService executorService = (ExecutorService) ((InstanceProvider) this.fourth).instance;
                TaskScheduler taskScheduler = (TaskScheduler) this.third.get();
                return new RemoteManager(module, (RequestProcessor) processor, requestCache, executorService, taskScheduler);
            default:
                Context context = (Context) this.appContext.get();
                tokenManager = (TokenManager) this.first.get();
                optionsStore = (OptionsStore) this.second.get();
                metricsKeeper = (MetricsKeeper) this.third.get();
                coreModule = (CoreModule) this.fourth.get();
                return new SessionManager(context, tokenManager, optionsStore, metricsKeeper, coreModule.configuration());
        }
    }

    /**
     * Mode 0 constructor: the argument order differs from mode 1, so the fourth argument becomes
     * field fourth (the executor) and the fifth becomes field third (the scheduler).
     */
    public ManagerFactory(InstanceProvider instanceProvider, Provider2 provider2, Provider2 provider22, InstanceProvider instanceProvider2, Provider2 provider23) {
        this.mode = 0;
        this.appContext = instanceProvider;
        this.first = provider2;
        this.second = provider22;
        this.third = provider23;
        this.fourth = instanceProvider2;
    }
}
