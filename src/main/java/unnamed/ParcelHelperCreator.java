package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String text = null;
        int position = ParcelReader.validateHeader(in);
        int i = 0;
        int i2 = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (in.dataPosition() < position) {
            int readInt = in.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    text = ParcelReader.readString(in, readInt);
                    break;
                case '\u0003':
                    i = ParcelReader.readInt(in, readInt);
                    break;
                case '\u0004':
                    i2 = ParcelReader.readInt(in, readInt);
                    break;
                case '\u0005':
                    firstFlag = ParcelReader.readBoolean(in, readInt);
                    break;
                case '\u0006':
                    secondFlag = ParcelReader.readBoolean(in, readInt);
                    break;
                default:
                    ParcelReader.skipField(in, readInt);
                    break;
            }
        }
        ParcelReader.ensureEnd(in, position);
        return new AppContextHolder(text, i, i2, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppContextHolder[i];
    }
}
