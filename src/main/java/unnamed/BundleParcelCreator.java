/*
 * Rebuilds a BundleHolder from a framed parcel. The header read gives the end offset, and each
 * field header inside it is handled in turn: field id 1 is read as a Bundle and any other id is
 * skipped. If field 1 is absent, the holder wraps null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      Bundle bundle = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the field id sits in the low 16 bits of the header
         if ((char)header != 1) {
            ParcelReader.skipField(parcel, header);
         } else {
            bundle = ParcelReader.readBundle(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the end offset taken from the header before the
      // object is built.
      ParcelReader.ensureAtEnd(parcel, end);
      return new BundleHolder(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BundleHolder[size];
   }
}
