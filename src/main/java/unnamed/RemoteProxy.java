/*
 * Base binder proxy that writes the interface token into request parcels and runs synchronous
 * transactions against the remote binder, reading back any exception the remote side wrote.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;

    public final Parcel createParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.interfaceDescriptor);
        return obtain;
    }

    /**
     * Takes over the request parcel and always recycles it; the caller owns the returned reply and
     * must recycle it.
     */
    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // readException rethrows an exception the remote side wrote, before the caller reads
            // any reply data.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // The reply is never returned on this path, so it is recycled here.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // The names the native-ad code (TaskRunnable9) calls them by: a request parcel with the token,
    // and a call whose reply carries nothing but a possible exception.
    public final Parcel obtainParcel() {
        return createParcelWithToken();
    }

    public final void transact(Parcel parcel, int i) throws RemoteException {
        // Callers of this form expect no payload, so the reply is recycled at once.
        transactAndRead(parcel, i).recycle();
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.interfaceDescriptor = str;
    }
}
