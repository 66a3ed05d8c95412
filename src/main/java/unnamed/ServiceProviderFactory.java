/*
 * Creates one of two service objects, chosen by kind. Kind 0 builds a ServiceProvider from the
 * context, a holder taken from sourceProvider as a ConfigSource, the instance config and a shared
 * executor. Any other kind builds a ServiceWorker from the context, an executor obtained from
 * sourceProvider and the instance worker config.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements Factory {
    public final Provider2 contextProvider;
    public final OptionalProvider sourceProvider;
    public final InstanceProvider instanceProvider;
    public final int kind;

    public ServiceProviderFactory(Provider2 contextProvider, OptionalProvider sourceProvider, InstanceProvider instanceProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.instanceProvider = instanceProvider;
    }

    @Override
    public final Object createInstance() {
        // sourceProvider is read differently per kind: cast to ConfigSource for getHolder in case
        // 0, or its get() result used as an Executor otherwise. It must suit the kind it is paired
        // with, or the cast throws.
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                AppContextHolder holder = ((ConfigSource) this.sourceProvider).getHolder();
                ServiceConfig config = (ServiceConfig) this.instanceProvider.instance;
                Executor2 executor = ExecutorHolder.EXECUTOR;
                // Checks the shared executor is non-null before it is handed to the new
                // ServiceProvider.
                ParcelFieldWriter.checkNonNullReturn(executor);
                return new ServiceProvider(context, holder, config, executor);
            default:
                context = (Context) this.contextProvider.get();
                Executor backgroundExecutor = (Executor) this.sourceProvider.get();
                WorkerConfig workerConfig = (WorkerConfig) this.instanceProvider.instance;
                return new ServiceWorker(context, backgroundExecutor, workerConfig);
        }
    }
}
