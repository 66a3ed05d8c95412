/*
 * Parcelable value holding a status code, two flags and two integers. CREATOR rebuilds it from a
 * parcel, and writeToParcel writes the fields as numbered entries inside one enclosing field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusPayload extends BaseParcelable {

    public static final Parcelable.Creator<StatusPayload> CREATOR = new ResultParcelCreator2();
    public final int code;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public StatusPayload(int code, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag) {
        this.code = code;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing field with header 20293; the returned position goes to
        // endParcelField to close it.
        int beginParcelField = ParcelFieldWriter.beginParcelField(parcel, 20293);
        // Each entry is a writeTwoShorts header holding the field id and a size of 4, followed by
        // one int. Ids 1 to 5 are code, firstFlag, secondFlag, firstValue and secondValue, which
        // is not the constructor's argument order. Booleans are written as 1 or 0.
        ParcelFieldWriter.writeTwoShorts(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelFieldWriter.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        ParcelFieldWriter.writeTwoShorts(parcel, 3, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        ParcelFieldWriter.writeTwoShorts(parcel, 4, 4);
        parcel.writeInt(this.firstValue);
        ParcelFieldWriter.writeTwoShorts(parcel, 5, 4);
        parcel.writeInt(this.secondValue);
        ParcelFieldWriter.endParcelField(parcel, beginParcelField);
    }
}
