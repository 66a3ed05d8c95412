/*
 * Client-side binder proxy whose setCallback writes the callback binder into a parcel from the
 * base class and sends it as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy2 extends BinderProxy implements CallbackRegistry {

    @Override
    public final void setCallback(CallbackBinder callback) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, callback);
        transact(parcel, 1);
    }

    public CallbackProxy2(IBinder iBinder, String interfaceToken) {
        super(iBinder, interfaceToken);
    }
}
