/*
 * Starts a session by filling a shared RequestState with the response, the bundle and a new
 * SessionWrapper. It then builds a copy of the session's service graph around that state and
 * submits the graph's task. The same RequestState instance is written on every call, so a later
 * newSession overwrites the earlier response, bundle and wrapper.
 */
package unnamed;

import android.os.Bundle;

public final class SessionRequestHandler extends SessionHandlerBase {
    public final SessionProvider sessionProvider;

    public final RequestState requestState;

    public final CallbackFactory callbackFactory;

    public final ClientInfo clientInfo;

    public final SessionConfig config;

    public final ExtrasHolder extras;

    public SessionRequestHandler(SessionProvider sessionProvider, RequestState requestState, CallbackFactory callbackFactory, ClientInfo clientInfo, SessionConfig sessionConfig, ExtrasHolder extrasHolder) {
        this.sessionProvider = sessionProvider;
        this.requestState = requestState;
        this.callbackFactory = callbackFactory;
        this.clientInfo = clientInfo;
        this.config = sessionConfig;
        this.extras = extrasHolder;
    }

    @Override // unnamed.SessionHandlerBase
    public final ResultHolder newSession(AdResponse adResponse, Bundle bundle, ConfigSource3 configSource3, AdRequestPair adRequestPair) {
        this.requestState.response = adResponse;
        this.requestState.bundle = bundle;
        this.requestState.sessionWrapper = new SessionWrapper(adRequestPair, configSource3, this.config);
        // Client info is copied only when the flag is on and the value is non-null; otherwise the
        // field keeps whatever it already held.
        if (((Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.useClientInfo)).booleanValue() && this.clientInfo != null) {
            this.requestState.clientInfo = this.clientInfo;
        }
        // Extras are copied whenever the flag is on, even if they are null.
        if (((Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.useExtras)).booleanValue()) {
            this.requestState.extras = this.extras;
        }
        // The state must be filled before the adapter wraps it and the task is created, so the
        // submitted task sees these values.
        ServiceBuilder copy = this.sessionProvider.copy();
        copy.requester = new RequestAdapter(this.requestState);
        copy.callbackFactory = this.callbackFactory;
        ServiceLocator locator = copy.build().getLocator();
        return locator.submit(locator.createTask());
    }
}
