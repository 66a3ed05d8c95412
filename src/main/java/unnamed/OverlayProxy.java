/*
 * Proxy that writes one ParcelableValue into a parcel and sends it with code 4 through s0. Unlike
 * OverlayCreatorProxy, it reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OverlayProxy extends BaseRemoteProxy implements ViewRequest {
    public OverlayProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override // unnamed.ViewRequest
    public final void sendValue(ParcelableValue parcelableValue) {
        Parcel parcelT = T();
        ParcelHelper.c(parcelT, parcelableValue);
        s0(parcelT, 4);
    }
}
