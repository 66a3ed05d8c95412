/*
 * Rebuilds a BinderParcel from a Parcel. It reads the header for the end position, then dispatches
 * each field header on its low 16 bits: 1 is a boolean, 2 and 3 are binders, and others are
 * skipped. It checks the end position before constructing the object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        char fieldId;
        int i = 0, j;
        boolean tevent = false;
        IBinder dispatcher = null, window = null;
        j = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < j) {
            i = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00080002 gives field 2. The
            // full header i is still passed to each reader.
            fieldId = (char) (i);
            switch (fieldId) {
                case 1:
                    tevent = ParcelReader.readBoolean(parcel, i);
                    break;
                case 2:
                    dispatcher = ParcelReader.readBinder(parcel, i);
                    break;
                case 3:
                    window = ParcelReader.readBinder(parcel, i);
                    break;
                default:
                    ParcelReader.skipField(parcel, i);
            }
        }
        ParcelReader.ensureAtEnd(parcel, j);
        BinderParcel r = new BinderParcel(tevent, dispatcher, window);
        return r;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderParcel[size];
    }
}
