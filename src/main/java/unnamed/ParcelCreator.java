/*
 * Rebuilds a ParcelStoreEntry from a Parcel block of tagged fields. readHeader gives the block's
 * end position, and each field header's id picks which of eight local values to fill. Fields can
 * come in any order, unknown ids are skipped, and missing fields keep their defaults of null or
 * false. skipTo then moves the parcel to the end of the block before the entry is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      String type = null;
      ArrayList<String> metadata = null;
      ArrayList<String> preferences = null;
      boolean value = false;
      boolean description = false;
      boolean brand = false;
      boolean device = false;
      // Reading stops at the block end, and if an id appears twice the later value overwrites the
      // earlier one.
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         switch ((char) header) {
         case 2:
            name = ParcelReader.readString(parcel, header);
            continue;
         case 3:
            type = ParcelReader.readString(parcel, header);
            continue;
         case 4:
            value = ParcelReader.readBoolean(parcel, header);
            continue;
         case 5:
            description = ParcelReader.readBoolean(parcel, header);
            continue;
         case 6:
            metadata = ParcelReader.readStringList(parcel, header);
            continue;
         case 7:
            brand = ParcelReader.readBoolean(parcel, header);
            continue;
         case 8:
            device = ParcelReader.readBoolean(parcel, header);
            continue;
         case 9:
            preferences = ParcelReader.readStringList(parcel, header);
            continue;
         default:
            ParcelReader.skipUnknown(parcel, header);
            continue;
         }
      }

      ParcelReader.skipTo(parcel, end);
      return new ParcelStoreEntry(name, type, value, description, metadata, brand, device, preferences);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested length with every slot null, typed as ParcelStoreEntry.
      return new ParcelStoreEntry[size];
   }
}
