/*
 * Proxy that writes the wrapper into a parcel, sends it to the remote object with code 1 through
 * r0, and returns the IBinder read from the reply. The reply parcel is recycled after the read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OverlayCreatorProxy extends BaseRemoteProxy implements ul3 {
    public OverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override // unnamed.ul3
    public final IBinder createOverlay(iu0 wrapper) {
        Parcel parcelT = T();
        ParcelHelper.e(parcelT, wrapper);
        Parcel parcelR0 = r0(parcelT, 1);
        IBinder strongBinder = parcelR0.readStrongBinder();
        parcelR0.recycle();
        return strongBinder;
    }
}
