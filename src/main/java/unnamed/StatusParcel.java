/*
 * Parcelable status record with a version, code, level and message. writeToParcel writes them as
 * numbered fields inside one enclosing block opened and closed through ParcelFieldWriter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcel extends ParcelableBase {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();
    public final int version;

    public final int code;
    public final int level;

    public final String message;

    public StatusParcel(int version, int code, int level, String message) {
        this.version = version;
        this.code = code;
        this.message = message;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to endParcelField after the last field, so
        // every field write has to sit between the two calls.
        int start = ParcelFieldWriter.beginParcelField(out, 20293);
        // Each int is preceded by a header carrying its field number and a size of 4 bytes.
        ParcelFieldWriter.writeTwoShorts(out, 1, 4);
        out.writeInt(this.code);

        ParcelFieldWriter.writeStringField(out, 2, this.message);


        ParcelFieldWriter.writeTwoShorts(out, 3, 4);
        out.writeInt(this.level);
        // The version uses field number 1000, separate from the data fields 1 to 3.
        ParcelFieldWriter.writeTwoShorts(out, 1000, 4);
        out.writeInt(this.version);
        ParcelFieldWriter.endParcelField(out, start);
    }
}
