/*
 * Rebuilds a Pair of two strings from a parcel written as tagged fields: id 1 fills the first, id
 * 2 the second, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelableCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    String first = null;
    String second = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Only the low 16 bits of the header select the field; a field absent from the parcel leaves
      // its string null.
      switch ((char) header) {
      case 1:
        first = ParcelReader.readString(parcel, header);
        break;
      case 2:
        second = ParcelReader.readString(parcel, header);
        break;
      default:
        ParcelReader.skipUnknownField(parcel, header);
      }
    }

    ParcelReader.checkEnd(parcel, end);
    return new Pair(first, second);
  }

  @Override
  public Object[] newArray(int size) {
    return new Pair[size];
  }

}
