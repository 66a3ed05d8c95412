/*
 * Client side of a Binder call that writes a Bundle, sends transaction code 1 and reads a Bundle
 * from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleCallProxy extends BaseRemoteProxy implements BundleCall {

  @Override
  public final Bundle exchangeBundle(Bundle bundle) {
    Parcel parcel = obtainParcel();

    ParcelHelper.writeParcelable(parcel, bundle);

    Parcel inParcel = transactWithReply(parcel, 1);

    Bundle result = (Bundle) ParcelHelper.readParcelable(inParcel, Bundle.CREATOR);

    // The reply parcel is recycled only after the result has been read from it.
    inParcel.recycle();

    return result;
  }

  public BundleCallProxy(IBinder iBinder, String interfaceName) {
    super(iBinder, interfaceName);
  }
}
