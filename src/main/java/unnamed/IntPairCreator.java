package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelSize = ParcelReader.readHeader(parcel);
    int port = 0;
    int response = 0;
    while (parcel.dataPosition() < parcelSize) {
      int param = parcel.readInt();
      char type = (char) param;
      switch (type) {
        case '\u0001':
          port = ParcelReader.readIntField(parcel, param);
          break;
        case '\u0002':
          response = ParcelReader.readIntField(parcel, param);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, param);
          break;
      }
    }
    ParcelReader.finishHeader(parcel, parcelSize);
    return new IntPair(port, response);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntPair[size];
  }
}
