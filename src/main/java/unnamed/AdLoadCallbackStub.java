package unnamed;

import android.os.Parcel;

/**
 * Decodes incoming binder transactions for an ad-load callback: code 1 calls onAdLoadFailure, code
 * 2 reads a ParcelableValue and calls onAdLoadSuccess, and any other code returns false as
 * unhandled.
 */
public abstract class AdLoadCallbackStub extends BaseRemoteStub implements CallbackInterface {
  public AdLoadCallbackStub() {
    super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
  }

  @Override
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
    if (i != 1) {
      if (i != 2) {
        return false;
      } else {
        ParcelableValue value = (ParcelableValue) ParcelHelper.readParcelable(parcel, ParcelableValue.CREATOR);
        ParcelHelper.checkNoData(parcel);
        onAdLoadSuccess(value);
      }
    } else {
      onAdLoadFailure();
    }
    // Reached only for the two handled codes; it writes the no-exception reply header.
    parcel2.writeNoException();
    return true;
  }
}
