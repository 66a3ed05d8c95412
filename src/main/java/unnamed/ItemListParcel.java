/*
 * Parcelable pair of a flag and a string list, written between a header start and end: field 2
 * holds the flag as an int (1 or 0) and field 3 holds the list. CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
    public final boolean enabled;
    public final List items;

    public ItemListParcel(List items, boolean enabled) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelFieldWriter.beginParcelField(parcel, 20293);
        ParcelFieldWriter.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelFieldWriter.writeStringListField(parcel, 3, this.items);
        ParcelFieldWriter.endParcelField(parcel, beginObjectHeader);
    }
}
