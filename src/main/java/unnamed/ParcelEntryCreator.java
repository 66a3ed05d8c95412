/*
 * Parcelable.Creator for ParcelEntry: each entry is rebuilt from a Parcel, and newArray returns a
 * typed array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        Parcel parcel = p;

        return new ParcelEntry(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        int count = size;
        return new ParcelEntry[count];
    }
}
