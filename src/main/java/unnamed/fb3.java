/*
 * Client side of a native custom template ad interface: each method packs a request, sends it over
 * the binder under a numeric code through r0, and unpacks the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class fb3 extends vz2 implements hb3 {
   public fb3(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
   }

   public final String f() {
      Parcel parcel = this.T();
      parcel = this.r0(parcel, 4);
      String result = parcel.readString();
      parcel.recycle();
      return result;
   }

   public final lb0 o0() {
      Parcel request = this.T();
      return cz.c(this.r0(request, 9));
   }

   /**
    * Sends the wrapper under code 10 and reads a nonzero int back as true.
    */
   public final boolean w1(lb0 wrapper) {
      Parcel request = this.T();
      xz2.e(request, wrapper);
      Parcel reply = this.r0(request, 10);
      boolean result;
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }
}
