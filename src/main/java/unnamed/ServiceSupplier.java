/*
 * Factory whose get builds one of two objects chosen by kind. Kind 0 gives a ConfigPair from two
 * providers. Any other kind gives a TimeoutFetcher that wraps an ExecutorFetcher with a
 * flag-driven timeout and a scheduled executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier implements Factory {
    public final int kind;
    public final OptionalProvider first;
    public final OptionalProvider second;

    public ServiceSupplier(int kind, Provider2 provider2, OptionalProvider optionalProvider) {
        this.kind = kind;
        // The fields are swapped: first holds the third constructor argument and second holds the
        // Provider2, and get casts them to different types depending on kind.
        this.first = optionalProvider;
        this.second = provider2;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        OptionalProvider second = this.second;
        OptionalProvider first = this.first;
        switch (kind) {
            default: {
                Context context = ((AppContextHolder) ((InstanceFactory) first).instance).getContext();
                TaskExecutor executor = ExecutorHolder.executor;
                Preconditions.checkNonNullReturn(executor);
                ExecutorFetcher executorFetcher = new ExecutorFetcher(context, executor);
                ScheduledExecutorService service = (ScheduledExecutorService) second.get();
                Flag flag = FeatureFlags.TIMEOUT_MS;
                // The timeout comes from the TIMEOUT_MS flag's Integer value, widened to long.
                long timeout = ((Integer) FlagRegistry.instance.values.get(flag)).intValue();
                return new TimeoutFetcher(executorFetcher, timeout, service);
            }
            case 0: {
                FirstConfig firstConfig = (FirstConfig) ((Provider2) first).get();
                SecondConfig secondConfig = (SecondConfig) ((Provider2) second).get();
                return new ConfigPair(firstConfig, secondConfig);
            }
        }
    }

}
