/*
 * Decodes a framed parcel into a ParcelableResult. Field ids 1, 2 and 3 are read as ints, unknown
 * ids are skipped, and a missing field stays 0. If an id repeats, the last value wins. The read
 * must end exactly at the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleIntParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int first = 0;
      int second = 0;
      int third = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header, which hold the field id.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  ParcelReader.skipField(parcel, header);
               } else {
                  third = ParcelReader.readInt(parcel, header);
               }
            } else {
               second = ParcelReader.readInt(parcel, header);
            }
         } else {
            first = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableResult(first, second, third);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableResult[size];
   }
}
