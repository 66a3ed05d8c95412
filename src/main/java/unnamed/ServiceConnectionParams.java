/*
 * Parcelable holding a label, five flags and a context. The context arrives as a binder and is
 * unwrapped on construction, then wrapped again as a binder when written. Each field is written
 * with its own field number inside a block that is opened before all fields and closed after them.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceConnectionParams extends ParcelableBase {
  public static final Parcelable.Creator<ServiceConnectionParams> CREATOR = new ParcelCreator();
  public final String label;
  public final boolean flagOne;
  public final boolean flagTwo;
  public final Context context;
  public final boolean flagThree;
  public final boolean flagFour;
  public final boolean flagFive;


  public ServiceConnectionParams(String label, boolean flagOne, boolean flagTwo, IBinder binder, boolean flagThree, boolean flagFour, boolean flagFive) {
    this.label = label;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.context = (Context) WrappedObject.unwrap(WrapperBinder.Stub.asInterface(binder));
    this.flagThree = flagThree;
    this.flagFour = flagFour;
    this.flagFive = flagFive;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int pos = ParcelFieldWriter.beginParcelField(out, 20293);
    ParcelFieldWriter.writeStringField(out, 1, this.label);
    // Each boolean is written as a header with its field number and 4, the byte size of the int
    // that follows, then that int: 1 for true, 0 for false.
    ParcelFieldWriter.writeTwoShorts(out, 2, 4);
    out.writeInt(this.flagOne ? 1 : 0);
    ParcelFieldWriter.writeTwoShorts(out, 3, 4);
    out.writeInt(this.flagTwo ? 1 : 0);
    ParcelFieldWriter.writeBinderField(out, 4, new WrappedObject<>(this.context));
    ParcelFieldWriter.writeTwoShorts(out, 5, 4);
    out.writeInt(this.flagThree ? 1 : 0);
    ParcelFieldWriter.writeTwoShorts(out, 6, 4);
    out.writeInt(this.flagFour ? 1 : 0);
    ParcelFieldWriter.writeTwoShorts(out, 8, 4);
    out.writeInt(this.flagFive ? 1 : 0);
    ParcelFieldWriter.endParcelField(out, pos);
  }
}
