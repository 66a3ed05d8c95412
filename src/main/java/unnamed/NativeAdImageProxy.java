/*
 * Reads native ad image properties from a remote object through a binder. Each getter sends the
 * parcel from obtainData with its own transaction code from 1 to 6, then reads one value from the
 * reply. The Uri, count, ratio, headers and status getters recycle the reply after reading it.
 * getExtras hands the reply to AssetChecker.toObjectWrapper instead.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdImageProxy extends BaseRemoteProxy implements ProxyInfo {
   public NativeAdImageProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
   }

   @Override
   public final IObjectWrapper getExtras() {
      // The reply parcel is passed on whole and is not recycled in this method.
      return AssetChecker.toObjectWrapper(this.transactAndRead(this.obtainData(), 1));
   }

   @Override
   public final Uri getUri() {
      Parcel parcel = this.transactAndRead(this.obtainData(), 2);
      Uri uri = (Uri)ParcelHelper.readParcelable(parcel, Uri.CREATOR);
      parcel.recycle();
      return uri;
   }

   @Override
   public final int getCount() {
      // Transaction code 5, not 3, carries the count; each getter's code must match the remote
      // side.
      Parcel parcel = this.transactAndRead(this.obtainData(), 5);
      int count = parcel.readInt();
      parcel.recycle();
      return count;
   }

   @Override
   public final double getRatio() {
      Parcel parcel = this.transactAndRead(this.obtainData(), 3);
      double ratio = parcel.readDouble();
      parcel.recycle();
      return ratio;
   }

   @Override
   public final Map getHeaders() {
      Parcel parcel = this.transactAndRead(this.obtainData(), 6);
      // The class loader is used to resolve the classes of the map's keys and values while
      // unparcelling.
      HashMap headers = parcel.readHashMap(ParcelHelper.classLoader);
      parcel.recycle();
      return headers;
   }

   @Override
   public final int getStatus() {
      Parcel parcel = this.transactAndRead(this.obtainData(), 4);
      int status = parcel.readInt();
      parcel.recycle();
      return status;
   }
}
