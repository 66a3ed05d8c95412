/*
 * Builds one of five object graphs chosen by id, treating dependency and factory as different
 * types in each case, so the values passed in must match the id. Each call constructs a new
 * object, except case 1, which caches its result in the given ComponentState.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ProviderFactory5 implements InstanceFactory {
    public final int id;
    public final Object dependency;
    public final ProviderSource factory;

    public ProviderFactory5(int i, Object o, ProviderSource source) {
        this.id = i;
        this.dependency = o;
        this.factory = source;
    }

    @Override
    public final Object provide() {
        int id = this.id;
        ProviderSource factory = this.factory;
        Object dependency = this.dependency;
        switch (id) {
            case 0: {
                Context context = (Context) ((InstanceHolder) dependency).instance;
                ServiceFactory serviceFactory = (ServiceFactory) factory;
                // The host comes from the factory's own context holder, while the context comes
                // from dependency; both feed the new ConnectionFactory.
                HostApplication host = (HostApplication) ((InstanceHolder) serviceFactory.contextHolder).instance;
                Object config = ((Provider2) serviceFactory.configProvider).provide();
                PendingOperation operation = new PendingOperation(host, 6, (OperationConfig) config);
                return new ConnectionFactory(context, operation);
            }
            case 1: {
                // The set is provided on every call, even when a cached holder already exists and
                // the set goes unused.
                Set set = ((ProviderSet) factory).provide();
                ComponentState state = (ComponentState) dependency;
                EventSetHolder holder = state.cachedEvents;
                // The first call creates the holder and stores it in state, so later calls with
                // the same state return that same holder.
                if (holder == null) {
                    holder = new EventSetHolder(set);
                    state.cachedEvents = holder;
                }
                return holder;
            }
            case 2: {
                DefaultEventSet eventSet = (DefaultEventSet) ((Provider2) dependency).provide();
                EventSource eventSource = ((Locale2) factory).create();
                return new EventBridge(eventSet, eventSource);
            }
            case 3: {
                RequestSource requestSource = (RequestSource) ((Provider2) dependency).provide();
                RequestHandler requestHandler = (RequestHandler) ((Provider2) factory).provide();
                return new RequestPipeline(requestSource, requestHandler);
            }
            // Any id other than 0 to 3, negative ones included, builds a BackgroundWorker from a
            // context and an executor held in InstanceHolders.
            default: {
                Context context = (Context) ((InstanceHolder) dependency).instance;
                ExecutorService executor = (ExecutorService) ((InstanceHolder) factory).instance;
                return new BackgroundWorker(context, executor);
            }
        }
    }
}
