/*
 * Parcelable width/height pair ordered by width, then height. equals, hashCode and compareTo all
 * agree on the same two ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends ParcelableBase implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new GenericDimensionCreator();
    public final int width;
    public final int height;

    public GenericDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(Object other) {
        GenericDimension genericDimension2 = (GenericDimension) other;
        // Width decides first, then height: (3,5) vs (3,4) gives 1, (3,4) vs (3,4) gives 0 and
        // (2,9) vs (3,1) gives -1.
        if (this.width >= genericDimension2.width && (this.width > genericDimension2.width || this.height >= genericDimension2.height)) {
            return (this.width > genericDimension2.width || this.height > genericDimension2.height) ? 1 : 0;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericDimension) {
            GenericDimension genericDimension = (GenericDimension) obj;
            // The paired >= and <= checks amount to equality of both width and height.
            if (this.width >= genericDimension.width && this.width <= genericDimension.width && this.height >= genericDimension.height && this.height <= genericDimension.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines width and height, so equal dimensions hash equally: (2,3) gives 65.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        int length = String.valueOf(this.width).length();
        int length2 = String.valueOf(this.height).length();
        // Capacity is the two number lengths plus 19 chars for the "GenericDimension(" and ", "
        // literals, plus 1 for ")".
        StringBuilder sb = new StringBuilder(length + 19 + length2 + 1);
        RolloutParameterAdapter.appendPair(sb, "GenericDimension(", this.width, ", ", this.height);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The object is wrapped in a header started here and closed by finishObject, which must
        // follow all field writes.
        int start = ParcelFieldWriter.beginObject(parcel, 20293);
        int i2 = this.width;
        // Field 1 is width and field 2 is height, each with a 4-byte int header; readers depend on
        // these field numbers.
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = this.height;
        ParcelFieldWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i3);
        ParcelFieldWriter.finishObject(parcel, start);
    }
}
