/*
 * Parcelable wrapping a list of items, written as one bracketed field group, with CREATOR as its
 * Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListParcelable extends ParcelableBase {
	public static final Parcelable.Creator<ListParcelable> CREATOR = new ListParcelableCreator();
	public final List items;

	public ListParcelable(ArrayList arrayList) {
		this.items = arrayList;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// Items are written as field 1 between the begin and end calls; end must receive the
		// position returned by begin.
		int beginParcelField = ParcelFieldWriter.beginParcelField(parcel, 20293);
		ParcelFieldWriter.writeParcelableListField(parcel, 1, this.items);
		ParcelFieldWriter.endParcelField(parcel, beginParcelField);
	}
}
