package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ValuesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.validateHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        IBinder iBinder = null;
        Bundle bundle = null;
        boolean z = false;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case '\u0002':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0003':
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0004':
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0005':
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0006':
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0007':
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\b':
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    intent = ParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case '\n':
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case '\u000b':
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\f':
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, s);
        return new LaunchIntentInfo(str, str2, str3, str4, str5, str6, str7, intent, iBinder, z, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LaunchIntentInfo[i];
    }
}
