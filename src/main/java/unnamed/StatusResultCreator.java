/*
 * Rebuilds a ResolveRequest from a Parcel. Field 1 is read as an int, field 2 as a
 * ConnectionResult and field 3 as an AccountResponse, each through its CREATOR. Other fields are
 * skipped, and absent fields stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        int i = 0;
        ConnectionResult connectionResult = null;
        AccountResponse response = null;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header choose the field, but the full header goes to
            // ParcelReader, which uses it to read or skip the field.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                response = ParcelReader.readParcelable(parcel, readInt, AccountResponse.CREATOR);
            }
        }
        // Fields may arrive in any order, and a repeated field keeps its last value.
        ParcelReader.checkEnd(parcel, s);
        return new ResolveRequest(i, connectionResult, response);
    }

    public final Object[] newArray(int i) {
        return new ResolveRequest[i];
    }
}
