/*
 * Makes a one-way binder call with code 1 on the remote service, but only while the session has a
 * callback set.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteInvoker implements Action {
    public final RemoteService service;
    public final AdSession config;

    public RemoteInvoker(AdSession context, RemoteService provider) {
        service = provider;
        config = context;
    }

    @Override
    public final void perform() {
        AdSession state = config;
        if (state.callback != null) {
            try {
                RemoteService provider = service;

                provider.transactOneway(provider.obtainData(), 1);
            } catch (RemoteException e) {
                int tag = Logger2.minLevel;
                // A failed remote call is logged and swallowed rather than passed on to the
                // caller.
                AdLog.warn("#007 Could not call remote method.", e);

                return;
            }
        }
    }
}
