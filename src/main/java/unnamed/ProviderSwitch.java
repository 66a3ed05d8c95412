/*
 * Factory whose get result depends on kind. Kinds 0, 2 and 3 bind the provided listener to the
 * PRIMARY executor. Kind 1 returns a one-element set binding a mark listener to SECONDARY, and
 * kind 4 binds a filter to SECONDARY. Any other kind still calls the provider but returns a new
 * DefaultComponent.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProviderSwitch implements InstanceFactory {
    public final int kind;
    public final Provider2 provider;

    public ProviderSwitch(Provider2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The provider is queried on every get and its result is cast to the type that kind
        // expects, so a mismatched provider fails with ClassCastException.
        int i = this.kind;
        Provider2 provider =  this.provider;
        ExecutorBinding binding;
        switch (i) {
            case 0:
                InitListener initListener = (InitListener) provider.get();
                Executor2 initExecutor = ExecutorHolder.PRIMARY;
                ParcelFieldWriter.requireNonNull(initExecutor);
                binding = new ExecutorBinding(initListener, initExecutor);
                break;
            case 1:
                MarkListener mark = (MarkListener) provider.get();
                Executor2 executor = ExecutorHolder.SECONDARY;
                // Kind 1 returns an immutable singleton set instead of a bare binding, and the
                // null check applies to that set.
                Set<ExecutorBinding> serviceStartDetector = Collections.singleton(new ExecutorBinding(mark, executor));
                ParcelFieldWriter.requireNonNull(serviceStartDetector);
                return serviceStartDetector;
            case 2:
                ConfigListener configListener = (ConfigListener) provider.get();
                Executor2 executor2 = ExecutorHolder.PRIMARY;
                ParcelFieldWriter.requireNonNull(executor2);
                binding = new ExecutorBinding(configListener, executor2);
                break;
            case 3:
                FinishedCollector finishedCollector = (FinishedCollector) provider.get();
                Executor2 factoryInit = ExecutorHolder.PRIMARY;
                ParcelFieldWriter.requireNonNull(factoryInit);
                binding = new ExecutorBinding(finishedCollector, factoryInit);
                break;
            case 4:
                PubSubFilter pubSubFilter = (PubSubFilter) provider.get();
                return new ExecutorBinding(pubSubFilter, ExecutorHolder.SECONDARY);
            default:
                Pair3 firebaseDisplayImpl = (Pair3) provider.get();
                return new DefaultComponent();
        }

        return binding;
    }
}
