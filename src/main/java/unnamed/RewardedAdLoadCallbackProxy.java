/*
 * Each method gets a parcel from obtainParcel, writes its arguments and transacts it over the
 * binder held by BaseProxy with a fixed code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

// Binder proxy that forwards rewarded ad load callbacks to the remote side.
public final class RewardedAdLoadCallbackProxy extends BaseProxy
implements RewardedLoadCallback {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdFailedToLoad(ParcelableValue parcelableValue) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, parcelableValue);
        // Codes in use: 3 carries a parcelable error, 2 a plain integer code, and 1 no arguments;
        // the receiving side must use the same numbering.
        this.transact(parcel, 3);
    }

    @Override
    public final void onAdFailedToLoadCode(int n) {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(n);
        this.transact(parcel, 2);
    }

    @Override
    public final void onAdLoaded() {
        this.transact(this.obtainParcel(), 1);
    }
}
