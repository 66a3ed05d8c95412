/*
 * Carries a single string across a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class StringParcelable extends ParcelableBase {
   public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();
   public final String value;

   public StringParcelable(String value) {
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header returned by beginObjectHeader must be handed back to finishObjectHeader after
      // the string is written.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 15, this.value);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
