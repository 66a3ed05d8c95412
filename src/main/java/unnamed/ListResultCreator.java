/*
 * Parcelable creator that rebuilds a ParcelableList from a field-tagged parcel. Field 1 supplies
 * an int, field 2 supplies a typed list of ParcelableRecord, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end position of this object's data, and the loop reads fields until it reaches
        // that position.
        int k = ParcelReader.validateHeader(parcel);
        // If field 1 or field 2 is absent, the result keeps 0 or null for it.
        int n = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < k) {
            int parcel2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. The full header
            // is still passed to the readers.
            char v = (char) parcel2;
            if (v == 1) {
                n = ParcelReader.readInt(parcel, parcel2);
            } else if (v != 2) {
                ParcelReader.skipUnknownField(parcel, parcel2);
            } else {
                list = ParcelReader.createTypedList(parcel, parcel2, ParcelableRecord.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, k);
        return new ParcelableList(n, list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableList[i];
    }
}
