/*
 * Rebuilds a Message from a parcel made of tagged fields. Each field header carries an id, and
 * that id picks a typed ParcelReader call. Fields may come in any order, unknown ids are skipped,
 * and any field that is absent keeps its default. After the loop reaches the end position given by
 * the header, the 28 collected values are passed to the Message constructor in field-id order.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DataParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the parcel position where this object's fields end;
      // the loop below must stop exactly there.
      int end = ParcelReader.validateHeader(parcel);
      // A field missing from the parcel keeps its default here (null, false or 0), and that
      // default goes into the Message unchanged.
      ArrayList firstList = null;
      ArrayList secondList = null;
      ArrayList thirdList = null;
      String firstString = null;
      String secondString = null;
      String thirdString = null;
      String fourthString = null;
      String fifthString = null;
      Bundle firstBundle = null;
      Bundle secondBundle = null;
      String sixthString = null;
      boolean firstFlag = false;
      boolean secondFlag = false;
      boolean thirdFlag = false;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;
      int fourthInt = 0;
      int fifthInt = 0;
      int sixthInt = 0;
      int seventhInt = 0;
      long firstLong = 0L;
      long secondLong = 0L;
      long thirdLong = 0L;
      StringParcelable stringParcel = null;
      Location location = null;
      Bundle thirdBundle = null;
      NestedInfo nestedInfo = null;

      while (parcel.dataPosition() < end) {
         // Each field begins with an int header, and that header is handed to the typed reader
         // along with the parcel.
         int header = parcel.readInt();
         // The cast to char keeps the low 16 bits as the field id; e.g. header 0x00040009 gives id
         // 9.
         int fieldId = (char) header;
         // Ids 1 to 28 each map to one local. If an id appears twice, the later value overwrites
         // the earlier one.
         switch (fieldId) {
            case 1:
               firstInt = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               firstLong = ParcelReader.readLong(parcel, header);
               break;
            case 3:
               firstBundle = ParcelReader.readBundle(parcel, header);
               break;
            case 4:
               secondInt = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               firstList = ParcelReader.readStringList(parcel, header);
               break;
            case 6:
               firstFlag = ParcelReader.readBoolean(parcel, header);
               break;
            case 7:
               thirdInt = ParcelReader.readInt(parcel, header);
               break;
            case 8:
               secondFlag = ParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               firstString = ParcelReader.readString(parcel, header);
               break;
            case 10:
               stringParcel = ParcelReader.readParcelable(parcel, header, StringParcelable.CREATOR);
               break;
            case 11:
               location = ParcelReader.readParcelable(parcel, header, Location.CREATOR);
               break;
            case 12:
               secondString = ParcelReader.readString(parcel, header);
               break;
            case 13:
               secondBundle = ParcelReader.readBundle(parcel, header);
               break;
            case 14:
               thirdBundle = ParcelReader.readBundle(parcel, header);
               break;
            case 15:
               secondList = ParcelReader.readStringList(parcel, header);
               break;
            case 16:
               thirdString = ParcelReader.readString(parcel, header);
               break;
            case 17:
               fourthString = ParcelReader.readString(parcel, header);
               break;
            case 18:
               thirdFlag = ParcelReader.readBoolean(parcel, header);
               break;
            case 19:
               nestedInfo = ParcelReader.readParcelable(parcel, header, NestedInfo.CREATOR);
               break;
            case 20:
               fourthInt = ParcelReader.readInt(parcel, header);
               break;
            case 21:
               fifthString = ParcelReader.readString(parcel, header);
               break;
            case 22:
               thirdList = ParcelReader.readStringList(parcel, header);
               break;
            case 23:
               fifthInt = ParcelReader.readInt(parcel, header);
               break;
            case 24:
               sixthString = ParcelReader.readString(parcel, header);
               break;
            case 25:
               sixthInt = ParcelReader.readInt(parcel, header);
               break;
            case 26:
               secondLong = ParcelReader.readLong(parcel, header);
               break;
            case 27:
               thirdLong = ParcelReader.readLong(parcel, header);
               break;
            case 28:
               seventhInt = ParcelReader.readInt(parcel, header);
               break;
            default:
               // Unknown ids are skipped rather than rejected, so a parcel that carries extra
               // fields still reads.
               ParcelReader.skip(parcel, header);
         }
      }

      // Checks that reading stopped exactly at end before the result is built.
      ParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field ids 1 through 28 in order, so a new id must be added both to the
      // switch and at the matching position here.
      return new Message(firstInt, firstLong, firstBundle, secondInt, firstList, firstFlag, thirdInt, secondFlag, firstString, stringParcel, location, secondString, secondBundle, thirdBundle, secondList, thirdString, fourthString, thirdFlag, nestedInfo,
              fourthInt, fifthString, thirdList, fifthInt, sixthString, sixthInt, secondLong, thirdLong, seventhInt);
   }

   @Override
   public final Object[] newArray(int size) {
      // Array factory required by Parcelable.Creator; the elements start out null.
      return new Message[size];
   }
}
