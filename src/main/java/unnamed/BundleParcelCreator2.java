package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      Bundle bundle = null;
      ConfigParcel config = null;
      int code = 0;
      Feature[] features = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != '\u0001') {
            if (fieldId != '\u0002') {
               if (fieldId != '\u0003') {
                  if (fieldId != '\u0004') {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     config = ParcelReader.createParcelable(parcel, header, ConfigParcel.CREATOR);
                  }
               } else {
                  code = ParcelReader.readInt(parcel, header);
               }
            } else {
               features = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            }
         } else {
            bundle = ParcelReader.createBundle(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      BundleInfo info = new BundleInfo(0);
      info.extras = bundle;
      info.features = features;
      info.code = code;
      info.config = config;
      return info;
   }

   @Override
   public final Object[] newArray(int size) {
      return new BundleInfo[size];
   }
}
