/*
 * Passes a binder and its descriptor unchanged to BaseRemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseRemoteProxy {

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

}
