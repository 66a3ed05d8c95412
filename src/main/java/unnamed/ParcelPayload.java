/*
 * Parcelable holding three ints and two strings, written as numbered fields between a begin and an
 * end marker.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends AbstractParcelable {
  public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelPayloadCreator();
  public final int bIntField;
  public final String bFastField;
  public final int bSlowField;
  public final String bNormalField;
  public final int bSwipeField;

  public ParcelPayload(int bIntField, int bSlowField, int bSwipeField, String bFastField, String bNormalField) {
    this.bIntField = bIntField;
    this.bSlowField = bSlowField;
    this.bFastField = bFastField;
    this.bNormalField = bNormalField;
    this.bSwipeField = bSwipeField;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field numbers are fixed per field: 1 bIntField, 2 bSlowField, 3 bFastField, 4 bNormalField,
    // 5 bSwipeField; each int is preceded by its number and a size of 4.
    int header = ParcelFieldWriter.beginParcelField(dest, 20293);
    ParcelFieldWriter.writeTwoShorts(dest, 1, 4);
    dest.writeInt(bIntField);
    ParcelFieldWriter.writeTwoShorts(dest, 2, 4);
    dest.writeInt(bSlowField);
    ParcelFieldWriter.writeStringField(dest, 3, bFastField);
    ParcelFieldWriter.writeStringField(dest, 4, bNormalField);
    ParcelFieldWriter.writeTwoShorts(dest, 5, 4);
    dest.writeInt(bSwipeField);
    // Closes the block using the value beginParcelField returned.
    ParcelFieldWriter.endParcelField(dest, header);
  }

}
