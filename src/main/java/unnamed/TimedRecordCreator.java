package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        long currentTimeMillis = 0;
        long otherTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    currentTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0002':
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    otherTime = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TimedRecord(code, currentTimeMillis, otherTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedRecord[size];
    }
}
