/*
 * Builds one of two objects on each get call, chosen by variant. The first constructor sets
 * variant 0, for which get assembles an AdSessionInitializer; the second sets variant 1, for which
 * get assembles a VideoPlayerHost. Both constructors fill the same eleven fields but give them
 * different roles, so each field's name fits only one variant. Values are pulled from the stored
 * providers and factories on every get call, not at construction.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory8 implements InstanceFactory {
    /**
     * Set to 0 or 1 by the constructor used; any value other than 0 takes the VideoPlayerHost
     * branch.
     */
    public final int variant;
    /**
     * Holds a LoggerFactory under variant 0 and a ResultSupplier under variant 1; get casts it to
     * match.
     */
    public final InstanceFactory baseProvider;
    public final RequestHandler requestProvider;
    public final RequestHandler settingsProvider;
    public final Provider2 identityProvider;
    public final Provider2 contextProvider;
    public final Provider2 stringProvider;
    public final Provider2 dataProvider;
    public final RequestHandler appContextProvider;
    public final RequestHandler configSource;
    public final RequestHandler loaderProvider;
    public final RequestHandler handlerProvider;

    public ServiceFactory8(LoggerFactory logger, EventSink settings, DelegatingProvider session, Provider2 listener,
                          Provider2 filter, Provider2 token, Provider2 appInfo, Provider2 appContext,
                          Locale2 policy, AppContextSource loader, ResultSupplier client) {
        this.variant = 0;
        this.baseProvider = logger;
        this.requestProvider = settings;
        this.settingsProvider = session;
        this.identityProvider = listener;
        this.contextProvider = filter;
        this.stringProvider = token;
        this.dataProvider = appInfo;
        this.appContextProvider = appContext;
        this.configSource = policy;
        this.loaderProvider = loader;
        this.handlerProvider = client;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                // The first three values come from the options of each provider, cast to
                // InlineOptions; these casts rely on the first constructor's parameter types.
                LoggerConfig logConfig = ((InlineOptions) ((LoggerFactory) baseProvider).options).loggerConfig;
                EventConfig eventConfig = ((InlineOptions) ((EventSink) requestProvider).options).eventConfig;
                NativeAdProxy nativeAdProxy = ((InlineOptions) ((DelegatingProvider) settingsProvider).options).nativeAdProxy;
                PrimaryAction app = (PrimaryAction) identityProvider.get();
                SecondaryAction listener = (SecondaryAction) contextProvider.get();
                TertiaryAction filter = (TertiaryAction) stringProvider.get();
                SessionListenerSet session = (SessionListenerSet) dataProvider.get();
                Context context = (Context) appContextProvider.get();
                // The last three fields serve as factories here, so create is called instead of
                // get.
                ConfigSource3 config = ((Locale2) configSource).create();
                AppContextHolder holder = ((AppContextSource) loaderProvider).create();
                AdRequestResult client = ((ResultSupplier) handlerProvider).create();
                AdSessionInitializer initializer = new AdSessionInitializer(logConfig, eventConfig, nativeAdProxy, app, listener, filter, session, context, config, holder, client);
                return initializer;
            }
            default: {
                AdRequestResult client = ((ResultSupplier) baseProvider).create();
                // Field roles shift under variant 1: appContextProvider holds the executor source
                // and configSource holds the frame sink. Every cast must match the second
                // constructor's parameter order.
                Executor exec = (Executor) appContextProvider.get();
                PlayerSettings settings = (PlayerSettings) identityProvider.get();
                Context context = (Context) contextProvider.get();
                ConfigSource configSourceValue = (ConfigSource) loaderProvider.get();
                Tracker2 tracker = (Tracker2) handlerProvider.get();
                MediaCache cache = (MediaCache) requestProvider.get();
                MediaOrigin source = (MediaOrigin) stringProvider.get();
                PlayerListener listener = (PlayerListener) dataProvider.get();
                TrackPicker selector = (TrackPicker) settingsProvider.get();
                FrameSink sink = (FrameSink) configSource.get();
                VideoPlayerHost host = new VideoPlayerHost(client, exec, settings, context, configSourceValue, tracker, cache, source, listener, selector, sink);
                return host;
            }
        }
    }

    /**
     * The argument order differs from the first constructor's field layout; the assignments below
     * map each argument to the slot get reads for variant 1.
     */
    public ServiceFactory8(ResultSupplier base, RequestHandler executorSource, Provider2 settings, Provider2 context,
                          RequestHandler loader, RequestHandler handler, RequestHandler request, Provider2 source,
                          Provider2 listener, RequestHandler selector, RequestHandler sink) {
        this.variant = 1;
        this.baseProvider = base;
        this.appContextProvider = executorSource;
        this.identityProvider = settings;
        this.contextProvider = context;
        this.loaderProvider = loader;
        this.handlerProvider = handler;
        this.requestProvider = request;
        this.stringProvider = source;
        this.dataProvider = listener;
        this.settingsProvider = selector;
        this.configSource = sink;
    }
}
