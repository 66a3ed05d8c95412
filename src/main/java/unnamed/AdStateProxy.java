/*
 * Client-side binder proxy: notifyEvent writes the event into a parcel from the base class and
 * sends it as transaction code 1 on the binder and descriptor given to the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdStateProxy extends BaseRemoteProxy implements AdStateService {

    public AdStateProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public void notifyEvent(ServiceInterface2 eventType) {
        Parcel args = obtainParcel();
        ParcelHelper.writeParcelable(args, eventType);
        transact(args, 1);
    }
}
