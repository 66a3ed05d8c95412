/*
 * Rebuilds a FieldsParcel by reading tagged fields until the header's end position and allocates
 * typed arrays for the parcel array creator. Fields that are absent keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int endPos = ParcelUtils.readHeader(in);
    boolean flagA = false;
    boolean flagB = false;
    String strA = null;
    String[] arrA = null;
    String[] arrB = null;
    byte[] arrD = null;
    long longVal = 0L;
    int intVal = 0;

    while (in.dataPosition() < endPos) {
      int tag = in.readInt();
      // Casting to char keeps the low 16 bits, so a tag of 0x00080003 selects case 3. The full tag
      // is still passed to each reader.
      switch ((char) tag) {
        case 1:
          flagA = ParcelUtils.readBoolean(in, tag);
          break;
        case 2:
          strA = ParcelUtils.readString(in, tag);
          break;
        case 3:
          intVal = ParcelUtils.readInt(in, tag);
          break;
        case 4:
          arrD = ParcelUtils.readByteArray(in, tag);
          break;
        case 5:
          arrA = ParcelUtils.readStringArray(in, tag);
          break;
        case 6:
          arrB = ParcelUtils.readStringArray(in, tag);
          break;
        case 7:
          flagB = ParcelUtils.readBoolean(in, tag);
          break;
        case 8:
          longVal = ParcelUtils.readLong(in, tag);
          break;
        // Unknown field numbers are skipped instead of failing, so reading continues up to endPos.
        default:
          ParcelUtils.skipUnknown(in, tag);
      }
    }

    ParcelUtils.finishHeader(in, endPos);
    return new FieldsParcel(flagA, strA, intVal, arrD, arrA, arrB, flagB, longVal);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FieldsParcel[size];
  }
}
