/*
 * Assembles a new Session on every get call. It pulls each dependency from its provider at call
 * time and adds the shared executor and a fresh IntOption of 14. All of them are passed in a fixed
 * order to the Session constructor.
 */
package unnamed;

import android.content.Context;

public final class SessionProvider implements Factory {


    public final InstanceFactory appProvider;


    public final ClockProvider timeSource;


    public final CachedProvider clientProvider;


    public final ValueProvider settingsProvider;


    public final ValueProvider automatorProvider;


    public final CachedProvider appContextProvider;


    public final ValueProvider contextProvider;

    public SessionProvider(final InstanceFactory appProvider, final ClockProvider timeSource,
                           final CachedProvider clientProvider, final ValueProvider settingsProvider,
                           final ValueProvider automatorProvider, final CachedProvider appContextProvider,
                           final ValueProvider contextProvider) {
        this.appProvider = appProvider;
        this.timeSource = timeSource;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.automatorProvider = automatorProvider;
        this.appContextProvider = appContextProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The app component is read from the provider's instance field rather than through a get
        // call.
        final ComponentBase componentBase = (ComponentBase) this.appProvider.instance;

        final Executor2 lightweightExecutor = ExecutorHolder.executor;

        ParcelFieldWriter.checkNonNullReturn(lightweightExecutor);


        final Clock clock = this.timeSource.provide();

        // Each provider hands back Object, and these casts throw ClassCastException if a provider
        // is wired to the wrong type.
        final RemoteClient rcClient = (RemoteClient) this.clientProvider.get();

        final SessionsSettings sessionsSettings = (SessionsSettings) this.settingsProvider.get();

        final InteractionAutomator interactionAutomator = (InteractionAutomator) this.automatorProvider.get();

        // The field is declared as CachedProvider but cast to AppContextProvider, so the object
        // passed in must be that subtype.
        final AppContextHolder crashlyticsAppQualitySessionsSubscriber = ((AppContextProvider) this.appContextProvider).getHolder();

        final Context applicationContext = (Context) this.contextProvider.get();


        // A new IntOption with the fixed argument 14 is made on every call.
        final IntOption option = new IntOption(14);

        // The argument order must match the Session constructor's parameter order.
        return new Session(componentBase, lightweightExecutor, clock, rcClient,
                sessionsSettings, interactionAutomator,
                crashlyticsAppQualitySessionsSubscriber, applicationContext,
                option);
    }
}
