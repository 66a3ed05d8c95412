/*
 * Holds an IBinder together with a descriptor string and hands the binder back from asBinder, as
 * Android's IInterface contract requires.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
