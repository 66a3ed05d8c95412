/*
 * Parcelable value holding an int status code and two strings. writeToParcel writes them as one
 * tagged object: a header, then field 1 with the int, then fields 2 and 3 with the title and the
 * message, then an end marker.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends i0 {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ol5();
    public final int statusCode;
    public final String title;
    public final String message;

    public ParcelableStatus(String title, int statusCode, String message) {
        this.statusCode = statusCode;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = ParcelFieldWriter.beginParcelField(out, 20293);
        // Header for field 1 with size 4, which matches the single int written right after it, so
        // nothing may be written between the two calls.
        ParcelFieldWriter.writeTwoShorts(out, 1, 4);
        out.writeInt(this.statusCode);
        ParcelFieldWriter.writeStringField(out, 2, this.title);
        ParcelFieldWriter.writeStringField(out, 3, this.message);
        // Closes the object using the position returned by beginParcelField, so that call must
        // come first.
        ParcelFieldWriter.endParcelField(out, beginObjectHeader);
    }
}
