/*
 * Builds one of two objects, chosen by which constructor was used. Kind 0 makes a Forwarder from
 * the context source's value and the config's identifier. Kind 1 makes a TimeoutFetcher from a
 * timeout source, an executor taken from the second provider and the fetch timeout flag, which is
 * read when create runs. The two constructors store their providers in opposite fields, and create
 * depends on that layout.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory9 implements Factory {
    public final int kind;
    public final OptionalProvider paramProvider;
    public final OptionalProvider inputProvider;

    public ServiceFactory9(ContextSource contextSource, ConfigSource configSource) {
        this.kind = 0;
        this.inputProvider = contextSource;
        this.paramProvider = configSource;
    }

    public ServiceFactory9(TimeoutSourceProvider timeoutSourceProvider, Provider2 provider2) {
        this.kind = 1;
        this.paramProvider = timeoutSourceProvider;
        this.inputProvider = provider2;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        ValueSource input = this.inputProvider;
        OptionalProvider param = this.paramProvider;
        switch (kind) {
            case 0:
                return new Forwarder(((ContextSource) input).get(), ((ConfigSource) param).get().identifier);
            default:
                TimeoutSource timeoutSource = ((TimeoutSourceProvider) param).get();
                ScheduledExecutorService service = (ScheduledExecutorService) input.create();
                long timeout = ((Integer) ConfigHolder5.instance.flags.get(FeatureFlags.fetchTimeout)).intValue();
                return new TimeoutFetcher(timeoutSource, timeout, service);
        }
    }
}
