/*
 * Builds one of several kinds of object on each get call, choosing by switchId and drawing inputs
 * from its two providers. Ids 0 to 4 pick fixed cases, and any other id builds a UserAgentSignal
 * from a background executor, a user agent string and a long setting. Both fields are final, so a
 * given factory instance always builds the same kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory4 implements Factory {
	public final int switchId;
	public final OptionalProvider providerA;
	public final OptionalProvider providerB;

	public ServiceFactory4(int switchId_, Object optionalProvider1, OptionalProvider optionalProvider2) {
		switchId = switchId_;
		providerA = (OptionalProvider) optionalProvider1;
		providerB = optionalProvider2;
	}

	@Override
	public final Object get() {
		switch (switchId) {
		default: {
			ExecutorService background = (ExecutorService) ((InstanceProvider) providerA).instance;
			SettingsSource config = (SettingsSource) ((InstanceProvider) providerB).instance;
			// The capacity fits exactly: the fixed text is 30 characters plus the closing
			// parenthesis, so release "14" and model "Pixel" give 2 + 30 + 5 + 1 = 38 characters.
			StringBuilder stringBuilder2 = new StringBuilder(
					String.valueOf(Build.VERSION.RELEASE).length() + 30 + String.valueOf(Build.MODEL).length() + 1);
			stringBuilder2.append("Mozilla/5.0 (Linux; Android ");
			stringBuilder2.append(Build.VERSION.RELEASE);
			stringBuilder2.append("; ");
			stringBuilder2.append(Build.MODEL);
			stringBuilder2.append(")");
			return new UserAgentSignal(background, stringBuilder2.toString(), config.getLongValue());
		}
		case 0: {
			Context context = (Context) providerA.get();
			ActivityStarter activityStarter = (ActivityStarter) ((Provider2) providerB).get();
			return new StarterHost(context, activityStarter);
		}
		case 1: {
			EventSource eventSource = ((Locale2) providerB).provide();
			Serializer serializer = (Serializer) providerA.get();
			return new SerializedEventSource(eventSource, serializer);
		}
		case 2: {
			ActionSource actorExporter = (ActionSource) providerA.get();
			// Case 2 reaches through providerB's RenderOptions to pull out the handler, and passes
			// it to Checks.checkNonNullReturn before building the runner.
			BillingHandler createBillingClientHandler = (BillingHandler) (((RenderOptions) ((RenderOptionsProvider) providerB).options).handler);
			Checks.checkNonNullReturn(createBillingClientHandler);
			return new BillingActionRunner(actorExporter, createBillingClientHandler);
		}
		case 3:
			DelegatingProvider delegatingProvider = (DelegatingProvider) providerB;

			Executor2 executor = ExecutorHolder.executor;
			Checks.checkNonNullReturn(executor);

			ResultSupplier resultSupplier = (ResultSupplier) delegatingProvider.source;
			AdResponse adResponse = resultSupplier.getResult();
			TaskProvider taskProvider = new TaskProvider(executor, adResponse);

			ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) providerA.get();

			IntFlag timeoutFlag = FeatureFlags.signalTimeoutMs;
			ConfigHolder5 configHolder5 = ConfigHolder5.instance;
			// The flag holds an Integer, which is widened to long before being passed as the
			// timeout.
			long adThreadSignalRecyclerTimeoutMs = ((Integer) configHolder5.flagStore.read(timeoutFlag)).intValue();
			return new TimeoutFetcher(taskProvider, adThreadSignalRecyclerTimeoutMs, scheduledExecutorService);

		case 4:
			Executor2 executor2 = ExecutorHolder.executor;
			Checks.checkNonNullReturn(executor2);

			ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) providerA.get();

			// The plugin set is fetched from the provider's set factory on each get call and
			// wrapped in a new PluginSet.
			Set activePlugins = ((ProviderSet) ((MarkupCache) providerB).setFactory).get();
			PluginSet pluginSet = new PluginSet(activePlugins);
			return new ScheduledCallFactory(executor2, scheduledExecutorService2, pluginSet);
		}
	}

	/**
	 * The Factory becomes providerB and the Provider2 becomes providerA, the reverse of the other
	 * constructor's argument positions.
	 */
	public ServiceFactory4(Factory factory, Provider2 provider, int switchId_) {
		switchId = switchId_;
		providerB = factory;
		providerA = provider;
	}
}
