/*
 * Creates a new TaskScheduler on every get call from three providers. Their results are cast to
 * ScheduledExecutorService, ServiceHandle and ConfigSource in that order, so a provider yielding
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements InstanceFactory {
    public final Provider2 executorProvider;
    public final Provider2 handleProvider;
    public final Provider2 sourceProvider;

    public SchedulerProvider(Provider2 executorProvider, Provider2 handleProvider, Provider2 sourceProvider) {
        this.executorProvider = executorProvider;
        this.handleProvider = handleProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final TaskScheduler get() {
        return new TaskScheduler((ScheduledExecutorService) this.executorProvider.get(), (ServiceHandle) this.handleProvider.get(), (ConfigSource) this.sourceProvider.get());
    }
}
