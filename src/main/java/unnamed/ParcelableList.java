/*
 * Parcelable result that pairs an int code with a list. It writes the code as field 1 and the list
 * as field 2. Both sit between beginParcelField and endParcelField, linked by the returned data
 * position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends ParcelableBase {

  public static final Parcelable.Creator<ParcelableList> CREATOR = new ListResultCreator();

  public final int code;

  public List items;

  public ParcelableList(int code, List items) {
    this.code = code;
    this.items = items;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int dataPosition = ParcelFieldWriter.beginParcelField(out, 20293);
    ParcelFieldWriter.writeTwoShorts(out, 1, 4);
    out.writeInt(code);
    ParcelFieldWriter.writeParcelableListField(out, 2, items);
    ParcelFieldWriter.endParcelField(out, dataPosition);
  }
}
