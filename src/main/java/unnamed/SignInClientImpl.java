/*
 * Sign-in client that is also the binder for ISignInCallbacks. It attaches itself under that
 * descriptor so incoming calls pass the token check. It keeps the caller's context, handler and
 * settings, takes its scopes from the settings and uses a shared default result factory.
 * Connection callbacks go to a session router and a connector. Both fields are set outside the
 * constructor and must be set before any callback arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class SignInClientImpl extends BaseClient implements WeakSetHolder2.CallbackSet, WeakSetHolder2.ExtraListener {
    public static final ResultFactory defaultFactory;
    public final AccountRequest clientSettings;
    public final Context context;
    public final Handler handler;
    public final ResultFactory resultFactory;
    public final Set scopes;
    public EventRouter sessionManager;
    public Connector connector;

    static {
        ResultFactory authClientResultFactory = AuthScopes.scopes;
        defaultFactory = authClientResultFactory;
    }

    public SignInClientImpl(Context context, LooperHandler handler, AccountRequest clientSettings) {
        super();
        // Registering this descriptor makes getInterfaceDescriptor match the token incoming
        // sign-in callbacks carry.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.resultFactory = defaultFactory;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        EventRouter router = this.sessionManager;
        // The connection is looked up under the router's key; if none is found, the suspension is
        // ignored.
        ClientConnection connection = (ClientConnection) router.host.connections.get(router.key);
        if (connection != null) {
            if (connection.resolving) {
                // While a resolution is in progress, a suspension is reported as a failure with
                // code 17 instead.
                connection.onConnectionFailed(new ConnectionResult(17, null, null));
            } else {
                connection.onConnectionSuspended(cause);
            }
        }
    }

    @Override
    public final void onConnected() {
        // Passes this client to the connector, so the connector can call back into it.
        this.connector.start(this);
    }

    @Override
    public final void onSignInCompleted(ConnectionResult signInResponse) {
        this.sessionManager.dispatch(signInResponse);
    }
}
