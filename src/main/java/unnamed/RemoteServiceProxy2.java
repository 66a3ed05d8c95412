/*
 * Binder proxy that hands the remote binder and interface descriptor to its base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy2 extends BaseRemoteProxy implements IInterface {
    public RemoteServiceProxy2(IBinder target, String descriptor) {
        super(target, descriptor);
    }
}
