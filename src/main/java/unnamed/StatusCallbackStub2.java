/*
 * Binder stub that handles transaction code 1, which carries an optional Status and an optional
 * AppSetIdInfo. It turns the info into an AppSetIdResult and completes the callback's task with
 * both values. onTransact casts this object to AppSetIdCallbackStub, so the concrete instance must
 * be of that type.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub2 extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215, the last user transaction code, go to Binder's default handling.
        // Lower codes must carry this interface's descriptor, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        AppSetIdCallback appSetIdCallback = (AppSetIdCallback) this;
        if (i == 1) {
            // Each parcelable is preceded by an int flag. Zero means null, and nothing further is
            // read for that value.
            Status status = parcel.readInt() == 0 ? null : Status.CREATOR.createFromParcel(parcel);
            AppSetIdInfo appSetIdInfo = parcel.readInt() == 0 ? null : AppSetIdInfo.CREATOR.createFromParcel(parcel);
            AppSetIdResult result;
            if (appSetIdInfo != null) {
                result = new AppSetIdResult(appSetIdInfo.appSetId, appSetIdInfo.scope);
            } else {
                result = null;
            }
            BillingFeatures.completeTask(status, result, ((AppSetIdCallbackStub) appSetIdCallback).callback);
            return true;
        }
        // Any other code, including a high code that the superclass left unhandled, is reported as
        // not handled.
        return false;
    }
}
