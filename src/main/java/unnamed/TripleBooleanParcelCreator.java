/*
 * Decodes a framed parcel into a BooleanTriple. Field ids 2, 3 and 4 are read as booleans, unknown
 * ids are skipped, and a missing field stays false. If an id repeats, the last value wins. The
 * read must end exactly at the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleBooleanParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      boolean fourth = false;
      boolean second = false;
      boolean third = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps the low 16 bits of the header, where the field id sits.
         char fieldId = (char)header;
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  ParcelReader.skipField(parcel, header);
               } else {
                  fourth = ParcelReader.readBoolean(parcel, header);
               }
            } else {
               third = ParcelReader.readBoolean(parcel, header);
            }
         } else {
            second = ParcelReader.readBoolean(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Field 2 is passed first, then 3, then 4.
      return new BooleanTriple(second, third, fourth);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BooleanTriple[size];
   }
}
