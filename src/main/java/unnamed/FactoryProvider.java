/*
 * Builds one of two objects on each get, chosen by the constructor used: kind 1 builds a Telemetry
 * and kind 0 a ReflectionRunner. The seven provider fields are shared by both modes and hold
 * different things in each. Their names therefore don't always match what they supply, and the
 * constructor parameter order decides which provider feeds which argument. Every get asks the
 * providers again and returns a new object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class FactoryProvider implements ValueFactory {
    /**
     * Kind 1 constructor. The five caching providers later back the CachingProvider casts and the
     * lazy file value in get.
     */
    public FactoryProvider(CachingProvider fileProvider, CachingProvider executorProvider, CachingProvider cacheProvider, CachingProvider clockProvider, CachingProvider configProvider, InstanceProvider contextProvider, InstanceProvider pendingFactory) {
        kind = 1;
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.pendingFactory = pendingFactory;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    /**
     * Kind 0 constructor. Its parameter order differs from the kind 1 constructor, and get's casts
     * in case 0 depend on this order.
     */
    public FactoryProvider(CachingProvider pendingFactory, CachingProvider fileProvider, CachingProvider executorProvider, CachingProvider clockProvider, InstanceProvider contextProvider, InstanceProvider cacheProvider, InstanceProvider configProvider) {
        kind = 0;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.pendingFactory = pendingFactory;
        this.fileProvider = fileProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Any kind other than 0 takes the default branch, which is the one the kind 1 constructor
        // selects.
        switch (kind) {
            case 0: {
                // In this mode cacheProvider yields the ExecutorService, pendingFactory the store,
                // fileProvider the settings, executorProvider the File, clockProvider the logger
                // and configProvider the DeviceConfig.
                Context context = (Context) contextProvider.get();
                ExecutorService service = (ExecutorService) cacheProvider.get();
                SignalStore store = (SignalStore) pendingFactory.get();
                SignalSettings settings = (SignalSettings) fileProvider.get();
                File file = (File) executorProvider.get();
                SignalLogger logger = (SignalLogger) clockProvider.get();
                DeviceConfig config = (DeviceConfig) configProvider.get();
                // Fourteen method specs: six passed directly and eight in the trailing array. Each
                // gives two strings and a list of parameter types.
                FixedList specs = FixedList.of(
                        new MethodSpec("", "", Context.class),
                        new MethodSpec("", ""),
                        new MethodSpec("", "", NetworkCapabilities.class, Long.class, Long.class),
                        new MethodSpec("", "", String.class),
                        new MethodSpec("", "", View.class, Activity.class),
                        new MethodSpec("", "", DisplayMetrics.class, View.class),
                        new MethodSpec[] {
                            new MethodSpec("", "", Long[].class, Integer.class),
                            new MethodSpec("", ""),
                            new MethodSpec("", "", Context.class, Integer.class),
                            new MethodSpec("", "", Integer.class, Context.class, Boolean.class),
                            new MethodSpec("", "", Context.class),
                            new MethodSpec("", "", Context.class),
                            new MethodSpec("", "", MotionEvent.class, DisplayMetrics.class),
                            new MethodSpec("", "", MotionEvent.class, DisplayMetrics.class)
                        }
                );
                // The spec list is checked before it is handed to the runner.
                ListChecks.validate(specs);
                // Only the settings taken from the DeviceConfig are passed on, not the config
                // itself.
                return new ReflectionRunner(context, service, store, settings, file, logger, config.settings(), specs);
            }
            default: {
                Context context = (Context) contextProvider.get();
                // The file is passed as a LazyValue, so its provider is not resolved here.
                LazyValue lazyFile = CachingProvider.lazy(fileProvider);
                // These casts rely on the kind 1 constructor, where executorProvider,
                // clockProvider and configProvider were given caching providers.
                SignalCache cache = (SignalCache) ((CachingProvider) executorProvider).get();
                SignalLogger logger = (SignalLogger) cacheProvider.get();
                ExecutorService service = (ExecutorService) pendingFactory.get();
                UploadQueue queue = (UploadQueue) ((CachingProvider) clockProvider).get();
                SessionState state = (SessionState) ((CachingProvider) configProvider).get();
                return new Telemetry(context, lazyFile, cache, logger, service, queue, state);
            }
        }
    }

    /**
     * 0 or 1, fixed by the constructor; get switches on it.
     */
    public final int kind;
    public final ProviderNode contextProvider;
    public final CachingProvider fileProvider;
    public final ProviderNode executorProvider;
    public final ProviderNode cacheProvider;
    public final ProviderNode pendingFactory;
    public final ProviderNode clockProvider;
    public final ProviderNode configProvider;
}
