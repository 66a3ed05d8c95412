/*
 * Parcelable record of a major and minor version, a label and a timestamp, written as four
 * numbered fields inside one enclosing field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo extends ParcelableBase {
   public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
   public final int major;
   public final int minor;
   public final String label;
   public final long timestamp;

   public VersionInfo(int major, int minor, long timestamp, String label) {
      this.major = major;
      this.minor = minor;
      this.label = label;
      this.timestamp = timestamp;
   }

   @Override
   public final void writeToParcel(Parcel param, int flags) {
      int start = ParcelFieldWriter.beginParcelField(param, 20293);
      // Each fixed-size field gets a header pairing its number with its byte width, 4 for the ints
      // and 8 for the long. The label is written as field 3 even though it is the last constructor
      // argument.
      ParcelFieldWriter.writeTwoShorts(param, 1, 4);
      param.writeInt(this.major);
      ParcelFieldWriter.writeTwoShorts(param, 2, 4);
      param.writeInt(this.minor);
      ParcelFieldWriter.writeStringField(param, 3, this.label);
      ParcelFieldWriter.writeTwoShorts(param, 4, 8);
      param.writeLong(this.timestamp);
      ParcelFieldWriter.finishParcelField(param, start);
   }
}
