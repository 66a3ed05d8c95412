/*
 * Client-side binder proxy that signals a remote callback. sendResult sends one parcelled value
 * with transaction code 2, and sendCompleted sends an empty request with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends BinderProxy implements CallbackInterface {
    @Override
    public final void sendResult(ParcelableValue value) {
        Parcel parcel = obtainRequest();
        // The value is serialized into the request parcel before the transaction is sent, so the
        // receiver reads it as the call's only payload.
        ParcelWriter.writeValue(parcel, value);
        sendRequest(parcel, 2);
    }

    @Override
    public final void sendCompleted() {
        sendRequest(obtainRequest(), 1);
    }

    public CallbackProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
