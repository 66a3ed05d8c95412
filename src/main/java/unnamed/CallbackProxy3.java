/*
 * Binder proxy for CallbackInterface2: writeRequest takes a pooled parcel, serializes the
 * ListParcelable into it through ParcelWriter3, then sends it with transactAndRecycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy3 extends RemoteBinderProxy implements CallbackInterface2 {
    public CallbackProxy3(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }

    @Override
    public final void writeRequest(ListParcelable callbackData) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter3.write(data, callbackData);
        transactAndRecycle(data);
    }
}
