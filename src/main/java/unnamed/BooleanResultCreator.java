/*
 * Rebuilds a BooleanResult from a Parcel by reading tagged fields up to the end offset given by
 * the header. Field 1 supplies the boolean and every other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        boolean z = false;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id. If field 1
            // never appears, the result stays false, and a repeated field 1 keeps its last value.
            if (((char) readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                z = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, s);
        return new BooleanResult(z);
    }

    public final Object[] newArray(int i) {
        return new BooleanResult[i];
    }
}
