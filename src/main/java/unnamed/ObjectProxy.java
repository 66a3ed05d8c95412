/*
 * Binder proxy whose getWrapper makes call code 4 with fresh data from obtainData and converts the
 * reply through AssetChecker.asWrapper.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectProxy extends RemoteProxy implements WrapperHolder {
    @Override
    public final IObjectWrapper getWrapper() {
        int callId = 4;
        return AssetChecker.asWrapper(transactAndRead(obtainData(), callId));
    }

    public ObjectProxy(IBinder binder, String interfaceName) {
        super(binder, interfaceName);
    }
}
