/*
 * Forwards ServiceCallback events across a binder: onReady sends transaction code 1 with no
 * arguments, and onStateChanged sends code 2 carrying the int state.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteProxy2 extends BaseRemoteProxy implements ServiceCallback {
    public RemoteProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override // unnamed.ServiceCallback
    public final void onReady() {
        transact(obtainParcel(), 1);
    }

    @Override // unnamed.ServiceCallback
    public final void onStateChanged(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(parcel, 2);
    }
}
