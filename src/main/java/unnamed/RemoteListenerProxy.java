/*
 * Sends a ParcelableValue over a binder. A parcel is obtained from the base proxy, the value is
 * written into it, and the parcel is sent as transaction code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for {@link RemoteInterface}.
 */
public final class RemoteListenerProxy extends BaseRemoteProxy implements RemoteInterface {
   
   public RemoteListenerProxy(IBinder binder, String iFaceName) {
      super(binder, iFaceName);
   }

   @Override
   public void sendValue(ParcelableValue value) {
      Parcel parcel = this.obtainParcel();
      ParcelHelper.writeParcelable(parcel, value);
      // The receiving side must map code 4 to sendValue and read one parcelable.
      this.sendTransaction(parcel, 4);
   }
}
