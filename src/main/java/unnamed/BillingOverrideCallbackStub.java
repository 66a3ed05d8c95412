/*
 * Receives binder calls for a billing-override callback interface and hands the single int that
 * each call carries to an OverrideCallback.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends BinderStub {
    public final OverrideCallback callback;

    public BillingOverrideCallbackStub(OverrideCallback callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel data, int code) {
        // Only transaction code 1 is handled; returning false reports any other code as not
        // handled here.
        if (code != 1) return false;

        int result = data.readInt();
        // Bytes left after the one int mean the parcel has a different layout, so the call is
        // rejected before the callback runs.
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(TextUtil.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
        }

        this.callback.onResult(result);
        return true;
    }
}
