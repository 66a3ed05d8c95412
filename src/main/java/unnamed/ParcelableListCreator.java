/*
 * Rebuilds a ParcelableList2 using the same tagged-field scheme, reading only field 1 as an
 * Integer list and skipping all others. If field 1 never appears, the list passed on is null; if
 * it repeats, the last copy wins.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
      int paramLength = ParcelReader.readHeader(parcel);
      ArrayList<Integer> entriesList = null;
      while (parcel.dataPosition() < paramLength) {
          int paramHeader = parcel.readInt();
          char paramId = (char) paramHeader;
          if (paramId != 1) {
              ParcelReader.skipField(parcel, paramHeader);
          } else {
              entriesList = ParcelReader.readIntegerList(parcel, paramHeader);
          }
      }
      ParcelReader.ensureAtEnd(parcel, paramLength);
      return new ParcelableList2(entriesList);
  }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableList2[size];
   }
}
