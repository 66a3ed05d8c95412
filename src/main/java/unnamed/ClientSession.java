/*
 * Builds a session config holding the callback, a session manager from it and a wrapper bound to
 * the remote endpoint, then forwards identity, connection and send calls to that wrapper.
 */
package unnamed;

import android.content.Context;

public final class ClientSession extends BaseSession {
	public final SessionWrapper session;

	public ClientSession(Context context, AppContext globalContext, ConnectionSettings remoteServer,
			NetworkConfig networkConfig, Callback2 callback) {
		final SessionConfig sessionConfig = new SessionConfig(networkConfig, globalContext.getSessionContext());
		// The callback goes into the config before the manager is built from it.
		sessionConfig.state.callbackRef.set(callback);
		final SessionManager sessionManager = new SessionManager(globalContext, context, sessionConfig, remoteServer);
		session = new SessionWrapper(sessionManager, remoteServer.endpoint);
	}

	@Override
	synchronized public final String getSessionId() {
		return session.getSessionId();
	}
	
	@Override
	synchronized public final String getAccountName() {
		return session.getAccountName();
	}
	
	@Override
	synchronized public final boolean isConnected() {
		return session.isConnected();
	}
	
	@Override
	public final void send(Message message) {
		// Plain send uses priority 1 and, unlike the other forwarders, takes no lock.
		session.send(message, 1);		
	}
	
	@Override
	synchronized public final void sendWithPriority(Message message, int priority) {
    	session.send(message, priority);
	}
}
