package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: NetworkConfig, TaskRunnable9), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class CacheConfig extends RemoteProxy {
    public CacheConfig(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public void notifyLoaded(ServiceInterface2 ad) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
