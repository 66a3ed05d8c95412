package unnamed;




import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AdLoadCallbackStub), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ParcelHelper {
    public static void checkNoData(Parcel a0) {
        throw new UnsupportedOperationException();
    }
    public static <R> R readParcelable(Parcel a0, Object a1) {
        throw new UnsupportedOperationException();
    }
    public static void writeTo(Parcel parcel, IInterface binder) {
        throw new UnsupportedOperationException();
    }
    public static void writeParcelable(Parcel a0, ParcelableEntry a1) {
        throw new UnsupportedOperationException();
    }
    public static void writeBinder(Parcel a0, ErrorEventListener a1) {
        throw new UnsupportedOperationException();
    }
}
