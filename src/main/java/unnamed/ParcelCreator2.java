/*
 * Rebuilds ParcelData objects from a Parcel by reading a header-delimited list of tagged fields,
 * and creates typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A field that never appears keeps these defaults of 0, 0 and null.
        int i = 0;
        int i2 = 0;
        String str = null;
        // Reads until the end position returned by the header. The low 16 bits of each field
        // header, taken by the char cast, are the field id. Id 1 feeds the second constructor
        // argument, id 2 the third, and id 3 the string. Any other id is skipped, so unknown
        // fields do not stop the read.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i2 = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    i = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelData(str, i2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelData[i];
    }
}
