/*
 * Immutable record of nine values written to a Parcel as numbered fields 1 to 9 inside one
 * enclosing block, with a creator for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final long endTimeMillis;

    public final int type;

    public final int width;

    public final int height;

    public final String title;

    public final String description;

    public final int flags;

    public final int priority;

    public final long startTimeMillis;
    /**
     * The constructor argument order differs from the field ids: i4 is priority (id 8) and i5 is
     * flags (id 9).
     */
    public ParcelableRecord(int i, int i2, int i3, long j, long j2, String str, String str2, int i4, int i5) {
        this.type = i;
        this.width = i2;
        this.height = i3;
        this.startTimeMillis = j;
        this.endTimeMillis = j2;
        this.title = str;
        this.description = str2;
        this.priority = i4;
        this.flags = i5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the enclosing block; the returned position is passed to endParcelField at the end
        // to close it.
        int iBeginParcelField = ParcelWriter.beginParcelField(parcel, 20293);
        // Each writeTwoShorts call writes a field id and the value's byte size, 4 for an int and 8
        // for a long, just before the value.
        ParcelWriter.writeTwoShorts(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeTwoShorts(parcel, 3, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeTwoShorts(parcel, 4, 8);
        parcel.writeLong(this.startTimeMillis);
        ParcelWriter.writeTwoShorts(parcel, 5, 8);
        parcel.writeLong(this.endTimeMillis);
        // Title and description go through writeStringField as ids 6 and 7 instead of a fixed-size
        // header.
        ParcelWriter.writeStringField(parcel, 6, this.title);
        ParcelWriter.writeStringField(parcel, 7, this.description);
        // Priority is written as id 8 and flags as id 9, so readers must go by id, not by
        // constructor order.
        ParcelWriter.writeTwoShorts(parcel, 8, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeTwoShorts(parcel, 9, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.endParcelField(parcel, iBeginParcelField);
    }
}
