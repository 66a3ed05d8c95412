/*
 * Binder proxy that passes its binder and descriptor to RemoteProxy and adds no methods of its
 * own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy extends RemoteProxy implements IInterface {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
