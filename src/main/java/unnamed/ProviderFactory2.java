/*
 * Provider that builds one of two objects, chosen by a state fixed at construction. State 0
 * resolves every dependency at once and returns a new ComponentConfig. Any other state returns a
 * new ServiceHolder2: its name, config and data dependencies are wrapped in lazy suppliers, and
 * its executor is passed in as-is. Each get() call constructs a fresh object.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ProviderFactory2 implements Factory
{
        public final int state;
        public final Factory nameProvider;
        public final Factory configProvider;
        public final Factory clockProvider;
        public final OptionalProvider dataProvider;

        public ProviderFactory2(Factory nameProvider, Factory configProvider, Factory clockProvider, Provider2 dataProvider, int state) {
            this.state = state;
            this.nameProvider = nameProvider;
            this.configProvider = configProvider;
            this.clockProvider = clockProvider;
            this.dataProvider = dataProvider;
        }

        @Override
        public final Object get() {
            switch (this.state) {
                default: {
                    // Each provider is cast to the concrete type its branch expects, so the
                    // providers passed in must match the chosen state.
                    Supplier provider = Provider2.lazy((BaseProvider) this.nameProvider);
                    Supplier provider2 = Provider2.lazy((BaseProvider) this.configProvider);
                    ExecutorService executor = (ExecutorService) ((InstanceFactory) this.clockProvider).instance;
                    Supplier supplier = Provider2.lazy((Provider2) this.dataProvider);
                    return new ServiceHolder2(provider, provider2, executor, supplier);
                }
                case 0: {
                    // The name is the payload of a RenderRequest stored as the ValueFactory's
                    // value, and it is read now rather than deferred.
                    String name = (String) ((RenderRequest) ((ValueFactory) this.nameProvider).value).payload;
                    Holder configValueHolder = (Holder) this.configProvider;
                    ConfigValue configValue = (ConfigValue) configValueHolder.get();
                    Clock clockInstance = ((ClockFactory) this.clockProvider).provide();
                    ConfigSource configSrc = (ConfigSource) this.dataProvider.get();
                    return new ComponentConfig(name, configValue, clockInstance, configSrc);
                }
            }
        }
}
