/*
 * Rebuilds a StatusData from a parcel laid out as tagged fields inside a header-bounded region,
 * and creates StatusData arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader yields the position where this object's data ends; the loop below stops
        // there, and it is passed to finishHeader afterwards.
        int readHeader = ParcelUtils.readHeader(parcel);
        String str = null;
        boolean z = false;
        int i = 0;
        // Defaults for absent fields are false, null, 0, 0 and -1 for the long.
        long j = -1;
        int i2 = 0;
        // Field ids 1-5 map to the StatusData constructor arguments; others are skipped.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the field, while the whole int still goes to each
            // reader.
            switch ((char) readInt) {
                case 1:
                    z = ParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 2:
                    str = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    i = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 4:
                    i2 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 5:
                    j = ParcelUtils.readLong(parcel, readInt);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.finishHeader(parcel, readHeader);
        // Arguments follow field ids 1 to 5 in order, so field 3 becomes the third argument and
        // field 4 the fourth.
        return new StatusData(z, str, i, i2, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusData[i];
    }
}
