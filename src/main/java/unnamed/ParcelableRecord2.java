/*
 * Parcelable record of five strings, a timestamp, a ParcelableValue and a Bundle, written as
 * numbered fields 1 to 8 inside one enclosing header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends SafeParcelableBase {

    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new ParcelableRecord2Creator();
    public final String tag;
    /**
     * timeMillis and origin are the only mutable fields; the rest are fixed at construction.
     */
    public long timeMillis;
    public ParcelableValue origin;
    public final Bundle extras;
    public final String source;
    public final String target;
    public final String label;
    public final String token;

    public ParcelableRecord2(String str, long j, ParcelableValue parcelableValue, Bundle bundle, String str2, String str3, String str4, String str5) {
        this.tag = str;
        this.timeMillis = j;
        this.origin = parcelableValue;
        this.extras = bundle;
        this.source = str2;
        this.target = str3;
        this.label = str4;
        this.token = str5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed to endParcelField at the end, and every field write
        // must sit between those two calls.
        int beginParcelField = ParcelFieldWriter.beginParcelField(parcel, 20293);
        ParcelFieldWriter.writeStringField(parcel, 1, this.tag);
        long j = this.timeMillis;
        // The long is written inline: a header for field 2 carrying the value 8, which matches the
        // eight bytes writeLong then adds, so these two calls must stay together.
        ParcelFieldWriter.writeTwoShorts(parcel, 2, 8);
        parcel.writeLong(j);
        ParcelFieldWriter.writeParcelableField(parcel, 3, this.origin, i);
        ParcelFieldWriter.writeBundleField(parcel, 4, this.extras);
        ParcelFieldWriter.writeStringField(parcel, 5, this.source);
        ParcelFieldWriter.writeStringField(parcel, 6, this.target);
        ParcelFieldWriter.writeStringField(parcel, 7, this.label);
        ParcelFieldWriter.writeStringField(parcel, 8, this.token);
        ParcelFieldWriter.endParcelField(parcel, beginParcelField);
    }
}
