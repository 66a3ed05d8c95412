/*
 * Parcelable holder for a byte array: writeToParcel opens a field block, writes data as field 2,
 * then closes the block using the start position that beginParcelField returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayParcelableCreator();
    public final byte[] data;

    public ByteArrayParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.beginParcelField(dest, 20293);
        ParcelFieldWriter.writeByteArrayField(dest, 2, this.data);
        ParcelFieldWriter.endParcelField(dest, start);
    }
}
