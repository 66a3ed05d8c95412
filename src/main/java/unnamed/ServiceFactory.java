/*
 * Builds one of four service objects on each get() call, chosen by the type fixed at construction.
 * Two held providers supply the inputs, and each branch casts them to the concrete provider type
 * it expects. As a result, a factory only works when its type matches the kinds of providers it
 * was given.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Provider3 {
    public final OptionalProvider primaryProvider;
    public final int type;
    public final OptionalProvider secondaryProvider;

    /**
     * The first provider fills primaryProvider and the second fills secondaryProvider.
     */
    public ServiceFactory(int i, Provider2 primary, OptionalProvider secondary) {
        this.type = i;
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }

    @Override
    public final Object get() {
        int i = this.type;
        OptionalProvider optionalProvider = this.secondaryProvider;
        ValueProvider valueProvider = this.primaryProvider;
        // A new object is built on every call, so no result is cached between calls.
        switch (i) {
            case 0:
                // Type 0 reads the secondary provider's stored instance directly and pulls the
                // service from the primary provider.
                return new ServiceBinding((BoundInstance) ((InstanceProvider) optionalProvider).instance, 6, ((ProvidedService) ((Provider2) valueProvider).get()));
            case 1:
                // Type 1 combines the registry from the primary provider with the map from the
                // secondary provider.
                return new RegistryMap(((Registry) ((Provider2) valueProvider).get()), ((MapProvider) optionalProvider).get());
            case 2:
                TaskExecutor taskExecutor = ExecutorHolder.taskExecutor;
                Checks.ensureNotNull(taskExecutor);
                Context context = ((ContextSource) ((ContextRef) optionalProvider).source).getContext();
                ContextProvider2 contextProvider = new ContextProvider2(context, taskExecutor);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) valueProvider.get();
                // Reads the timeout flag again on each call, so a changed flag value applies to
                // the next fetcher; the Integer is widened to long.
                long timeout = ((Integer) Ads.shared.flagStore.read(Flags.fetchTimeout)).intValue();
                return new TimeoutFetcher(contextProvider, timeout, scheduler);
            default:
                // Every type other than 0, 1 and 2 (negatives included) takes this branch.
                RequestClient requestClient = (RequestClient) ((Provider2) valueProvider).get();
                ExecutorService sharedExecutor = ExecutorHolder.sharedExecutor;
                Checks.ensureNotNull(sharedExecutor);
                return new CompositeService(requestClient, new IndexedExecutor(13, sharedExecutor), (SignalSource) ((Provider2) optionalProvider).get(), new Validator(27));
        }
    }

    /**
     * Takes its arguments in a different order from the other constructor, and the type comes
     * last.
     */
    public ServiceFactory(Provider3 provider3, Provider2 provider2, int i) {
        this.type = i;
        this.secondaryProvider = provider3;
        this.primaryProvider = provider2;
    }
}
