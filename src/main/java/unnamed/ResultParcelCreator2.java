package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator2 implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        int intField1 = 0;
        int intField4 = 0;
        int intField5 = 0;
        boolean flag2 = false;
        boolean flag3 = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char fieldId = (char)header;
            if (fieldId == '\u0001') {
                intField1 = ParcelReader.readInt(parcel, header);
            }
            else if (fieldId == '\u0002') {
                flag2 = ParcelReader.readBoolean(parcel, header);
            }
            else if (fieldId == '\u0003') {
                flag3 = ParcelReader.readBoolean(parcel, header);
            }
            else if (fieldId == '\u0004') {
                intField4 = ParcelReader.readInt(parcel, header);
            }
            else if (fieldId == '\u0005') {
                intField5 = ParcelReader.readInt(parcel, header);
            }
            else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new StatusPayload(intField1, intField4, intField5, flag2, flag3);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new StatusPayload[n];
    }
}
