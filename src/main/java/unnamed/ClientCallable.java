/*
 * Prepares the host's server session and checks its pending call and caller, then throws
 * IllegalStateException whenever those checks return normally, so call never yields a value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClientCallable implements Callable {
	public final ServiceHost host;

	public ClientCallable(ServiceHost host, ConfigHolder serviceConfig, String refName) {
		this.host = host;
	}

	@Override
	public final Object call() {
		ServerSession serverSession = host.session;
		serverSession.prepare();
		PendingCall pending = serverSession.pendingCall;
		ServerSession.requireReady(pending);
		pending.verifyCaller();
		
		// This operation is only supported on the server side.
		throw new IllegalStateException("Unexpected call on client side");
	}
}
