/*
 * Parcelable carrier of a package name, a client id, deprecated extras and an ExtrasMessage;
 * instances are read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequestInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRequestInfo> CREATOR = new ParcelableRequestInfoCreator();

    public final String packageName;
    @Deprecated
    public final ParcelableExtras deprecatedConfig;
    public final String clientId;
    public final ExtrasMessage extras;

    public ParcelableRequestInfo(
            final String packageName,
            final String clientId,
            final ParcelableExtras deprecatedConfig,
            final ExtrasMessage extras) {
        this.packageName = packageName;
        this.clientId = clientId;
        this.deprecatedConfig = deprecatedConfig;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Fields 1 to 4 are written between beginParcelField and endParcelField, which takes the
        // returned start position. The numbers identify each field to the reading side, so
        // renumbering changes the parcel layout.
        final int start = ParcelFieldWriter.beginParcelField(parcel, 20293);
        ParcelFieldWriter.writeStringField(parcel, 1, packageName);
        ParcelFieldWriter.writeStringField(parcel, 2, clientId);
        ParcelFieldWriter.writeParcelableField(parcel, 3, deprecatedConfig, flags);
        ParcelFieldWriter.writeParcelableField(parcel, 4, extras, flags);
        ParcelFieldWriter.endParcelField(parcel, start);
    }
}
