package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionStatusCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int n) {
        return new ConnectionStatus[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        int fifthInt = 0;
        int sixthInt = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    firstInt = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0002':
                    secondInt = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0003':
                    thirdInt = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0004':
                    fourthInt = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0005':
                    text = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0006':
                    fifthInt = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0007':
                    sixthInt = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionStatus(firstInt, secondInt, thirdInt, fourthInt, text, fifthInt, sixthInt);
    }
}
