/*
 * Builds one of two services from four providers; kind is fixed by whichever constructor is used.
 * Kind 0 wraps a DataPipeline or a token fetcher in a TimeoutFetcher, using the FETCH_TIMEOUT flag
 * and a scheduled executor. Kind 1 builds a ReflectiveBuilder from a client config held by a
 * Provider4 and three provided values.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory5 implements Factory
{
    public final OptionalProvider first;
    public final OptionalProvider second;
    public final OptionalProvider third;
    public final OptionalProvider fourth;
    public final int kind;

    @Override
    public final Object create() {
        switch (this.kind) {
        default: {
            return new ReflectiveBuilder((ClientConfig)((Provider4)this.fourth).instance, (ReflectiveSpec)this.first.create(), (Context)this.second.create(), (RequestSource)this.third.create());
        }
        case 0: {
            // Both fetchers are created before the choice, so both providers run. A list holding
            // "35" selects the DataPipeline.
            final TokenFetcher create = ((ProviderFactory6)this.first).create();
            final DataPipeline configured = (DataPipeline)this.second.create();
            final List list = (List)this.third.create();
            final ScheduledExecutorService service = (ScheduledExecutorService)this.fourth.create();
            if (list.contains("35")) {
                return new TimeoutFetcher(configured, ((Integer)ConfigHolder5.instance.flags.get(FeatureFlags.FETCH_TIMEOUT)).intValue(), service);
            }
            return new TimeoutFetcher(create, ((Integer)ConfigHolder5.instance.flags.get(FeatureFlags.FETCH_TIMEOUT)).intValue(), service);
        }
        }
    }

    public ServiceFactory5(final ProviderFactory6 provider, final Provider2 provider2, final Provider2 provider3, final Provider2 provider4) {
        this.kind = 0;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
    }

    /**
     * Fields are stored out of argument order: fourth takes the Provider4 whose instance supplies
     * the client config, second supplies the Context, and third supplies the RequestSource.
     */
    public ServiceFactory5(final Provider2 provider, final Provider2 provider2, final Provider4 provider3, final Provider4 provider4) {
        this.kind = 1;
        this.fourth = provider3;
        this.first = provider;
        this.second = provider4;
        this.third = provider2;
    }
}
