/*
 * Factory whose get builds one of three objects, chosen by kind, from four stored providers. Kind
 * 0 yields a ReportScheduler or null depending on a feature flag, kind 1 yields a TimeoutFetcher
 * over one of two buffer sources, and any other value yields an AdServiceTask.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier2 implements Factory {
    public final int kind;
    public final OptionalProvider firstProvider;
    public final OptionalProvider secondProvider;
    public final OptionalProvider thirdProvider;
    public final OptionalProvider fourthProvider;

    public ServiceSupplier2(Factory provider1, Provider2 provider2, Provider2 provider3, Object provider4, int kind) {
        this.kind = kind;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        // This constructor stores provider3 as fourthProvider and provider4 as thirdProvider, so
        // get reads them in those swapped roles.
        this.fourthProvider = provider3;
        this.thirdProvider = (OptionalProvider) provider4;
    }

    public ServiceSupplier2(PrefsProvider provider1, Provider2 provider2, ProviderFactory3 provider3, Provider2 provider4) {
        // Only kind 0 comes from this constructor; the other constructor takes kind as an
        // argument.
        this.kind = 0;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider thirdProvider = this.thirdProvider;
        Provider fourthProvider = this.fourthProvider;
        Provider secondProvider = this.secondProvider;
        OptionalProvider firstProvider = this.firstProvider;
        switch (kind) {
            case 0:
                // All four providers are resolved before the flag is read, so they are evaluated
                // even when null is returned.
                PrefsState prefsState = ((PrefsProvider) firstProvider).get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((Provider2) secondProvider).get();
                NetworkConfig networkConfig = ((ProviderFactory3) thirdProvider).buildWrapper();
                Clock clockImpl = (Clock) ((Provider2) fourthProvider).get();
                BooleanFlag flag = FeatureFlags.REPORT_SCHEDULER_ENABLED;
                if (((Boolean) ConfigHolder5.INSTANCE.flags.get(flag)).booleanValue()) {
                    return new ReportScheduler(prefsState, scheduledExecutorService, networkConfig, clockImpl);
                }
                return null;
            case 1:
                BufferSource bufferSource = ((BufferSupplier) firstProvider).get();
                NetworkBufferSource networkBufferSource = (NetworkBufferSource) secondProvider.get();
                List list = (List) fourthProvider.get();
                ScheduledExecutorService service = (ScheduledExecutorService) thirdProvider.get();
                // The integer timeout is widened to long. Both buffer sources are fetched, and the
                // network one is used only when the list contains "54".
                long longValue = ((Integer) ConfigHolder5.INSTANCE.flags.get(FeatureFlags.FETCH_TIMEOUT)).intValue();
                return list.contains("54") ? new TimeoutFetcher(networkBufferSource, longValue, service) : new TimeoutFetcher(bufferSource, longValue, service);
            default:
                // Context and settings are read directly from ValueHolder fields rather than
                // through get, and a provider of the wrong type fails with ClassCastException.
                Context context = (Context) ((ValueHolder) firstProvider).value;
                LoggingBridge loggingBridge = (LoggingBridge) ((Provider2) secondProvider).get();
                TaskExecutor taskExecutor = (TaskExecutor) ((Provider2) fourthProvider).get();
                Settings settings = (Settings) ((ValueHolder) thirdProvider).value;
                return new AdServiceTask(context, settings, loggingBridge, taskExecutor);
        }
    }
}
