package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator
    implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRecord[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int startPosition = ParcelReader.s(in);
        int type = 0;
        int rawValue = 0;
        int color = 0;
        long firstLong = 0L;
        long secondLong = 0L;
        String title = null;
        String message = null;
        int autoCancel = 0;
        int lineSpacing = -1;
        while (in.dataPosition() < startPosition) {
            int header = in.readInt();
            switch ((char)(header & 0xFFFF)) {
                case '\u0001': {
                    type = ParcelReader.o(in, header);
                    continue;
                }
                case '\u0002': {
                    rawValue = ParcelReader.o(in, header);
                    continue;
                }
                case '\u0003': {
                    color = ParcelReader.o(in, header);
                    continue;
                }
                case '\u0004': {
                    firstLong = ParcelReader.p(in, header);
                    continue;
                }
                case '\u0005': {
                    secondLong = ParcelReader.p(in, header);
                    continue;
                }
                case '\u0006': {
                    title = ParcelReader.g(in, header);
                    continue;
                }
                case '\u0007': {
                    message = ParcelReader.g(in, header);
                    continue;
                }
                case '\b': {
                    autoCancel = ParcelReader.o(in, header);
                    continue;
                }
                case '\t': {
                    lineSpacing = ParcelReader.o(in, header);
                    continue;
                }
                default: {
                    ParcelReader.r(in, header);
                }
            }
        }
        ParcelReader.l(in, startPosition);
        return new ParcelableRecord(type, rawValue, color, firstLong, secondLong, title, message, autoCancel, lineSpacing);
    }
}
