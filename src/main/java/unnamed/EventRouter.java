/*
 * Receives connection outcomes as a report callback and wraps each one in a DispatchTask posted to
 * the client manager's handler. The outcome is not handled on the calling thread. dispatch looks
 * up the connection registered under this router's key and passes the outcome to it. When no
 * connection is registered for the key, it does nothing.
 */
package unnamed;

import java.util.Set;

public final class EventRouter implements BaseClient.ReportCallback {
    public final ClientManager host;
    public PendingAccessor pending;
    public final ClientKey key;
    public final ServiceApi.ClientHandle executor;
    public Set listeners;
    public boolean dispatching;

    public EventRouter(ClientManager host, ServiceApi.ClientHandle executor, ClientKey key) {
        this.host = host;
        this.pending = null;
        this.listeners = null;
        this.dispatching = false;
        this.executor = executor;
        this.key = key;
    }

    @Override
    public final void onEvent(ConnectionOutcome event) {
        this.host.handler.post(new DispatchTask(this, event));
    }

    public final void dispatch(ConnectionOutcome event) {
        ClientConnection connection = (ClientConnection) this.host.clients.get(this.key);
        if (connection != null) {
            connection.handleResult(event);
        }
    }
}
