/*
 * Rebuilds a ParcelableEntry from a parcel that holds tagged fields up to the position returned by
 * readHeader. The low 16 bits of each field header select field 1 to 5: id, rating, data, count or
 * the active flag. Unknown ids are skipped, so newer writers stay readable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int parcelSize = ParcelReader.readHeader(parcel);
      String id = null;
      EntryPayload data = null;
      boolean isActive = false;
      int count = 0;
      int rating = 0;

      // Absent fields keep their defaults (null, 0 or false). A repeated id overwrites the earlier
      // value, so the last one wins.
      while(parcel.dataPosition() < parcelSize) {
         int paramHeader = parcel.readInt();
         char paramId = (char)paramHeader;
         switch (paramId) {
            case 1:
               id = ParcelReader.readString(parcel, paramHeader);
               break;
            case 2:
               rating = ParcelReader.readInt(parcel, paramHeader);
               break;
            case 3:
               data = ParcelReader.readParcelable(parcel, paramHeader, EntryPayload.CREATOR);
               break;
            case 4:
               count = ParcelReader.readInt(parcel, paramHeader);
               break;
            case 5:
               isActive = ParcelReader.readBoolean(parcel, paramHeader);
               break;
            default:
               ParcelReader.skipField(parcel, paramHeader);
         }
      }

      ParcelReader.ensureAtEnd(parcel, parcelSize);
      return new ParcelableEntry(id, rating, data, count, isActive);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableEntry[size];
   }
}
