/*
 * Parcelable creator that writes a ServiceRequest into a Parcel as a header-delimited object of
 * numbered fields and reads one back. writeSettings emits fields 1 to 15, skipping 9, each tagged
 * with its id. createFromParcel walks the fields up to the end position taken from the header,
 * keeps the last value seen for each known id and skips unknown ids, then builds the
 * ServiceRequest. Fields may arrive in any order, and an absent field keeps the default set before
 * the loop.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class SettingsParcelCreator implements Parcelable.Creator {
    public static void writeSettings(ServiceRequest settings, Parcel dest, int flags) {
        // The position returned here must be passed to endParcelField after the last field, so
        // every field is written between the two calls.
        int start = ParcelFieldWriter.beginParcelField(dest, 20293);
        int intValue = settings.version;
        // Int and boolean fields are written as a header carrying the field id and a size of 4,
        // followed by the 4-byte value from writeInt.
        ParcelFieldWriter.writeTwoShorts(dest, 1, 4);
        dest.writeInt(intValue);
        intValue = settings.serviceId;
        ParcelFieldWriter.writeTwoShorts(dest, 2, 4);
        dest.writeInt(intValue);
        intValue = settings.clientVersion;
        ParcelFieldWriter.writeTwoShorts(dest, 3, 4);
        dest.writeInt(intValue);
        ParcelFieldWriter.writeStringField(dest, 4, settings.callingPackage);
        ParcelFieldWriter.writeBinderField(dest, 5, settings.accountAccessor);
        ParcelFieldWriter.writeParcelableArrayField(dest, 6, settings.scopes, flags);
        ParcelFieldWriter.writeBundleField(dest, 7, settings.extras);
        ParcelFieldWriter.writeParcelableField(dest, 8, settings.account, flags);
        ParcelFieldWriter.writeParcelableArrayField(dest, 10, settings.defaultFeatures, flags);
        ParcelFieldWriter.writeParcelableArrayField(dest, 11, settings.apiFeatures, flags);
        boolean flag = settings.supportsConnectionInfo;
        ParcelFieldWriter.writeTwoShorts(dest, 12, 4);
        // Booleans are stored as the int 1 or 0.
        dest.writeInt(flag ? 1 : 0);
        intValue = settings.requestMode;
        ParcelFieldWriter.writeTwoShorts(dest, 13, 4);
        dest.writeInt(intValue);
        flag = settings.requestEnabled;
        ParcelFieldWriter.writeTwoShorts(dest, 14, 4);
        dest.writeInt(flag ? 1 : 0);
        ParcelFieldWriter.writeStringField(dest, 15, settings.attributionTag);
        ParcelFieldWriter.endParcelField(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        Bundle extras = new Bundle();
        // Defaults for absent fields: an empty Bundle, DEFAULT_SCOPES, DEFAULT_FEATURES for both
        // feature arrays, null references, zero ints and false flags.
        Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
        ApiFeature[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
        ApiFeature[] apiFeatures = defaultFeatures;
        String callingPackage = null;
        Account account = null;
        String attributionTag = null;
        boolean requestEnabled = false;
        boolean supportsConnectionInfo = false;
        int requestMode = 0;
        int clientVersion = 0;
        int version = 0;
        int serviceId = 0;
        IBinder accountAccessor = null;

        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id. For
            // example, a header whose low 16 bits are 7 selects extras, whatever its upper bits
            // hold.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(in, header);
                    continue;
                case 2:
                    serviceId = ParcelReader.readInt(in, header);
                    continue;
                case 3:
                    clientVersion = ParcelReader.readInt(in, header);
                    continue;
                case 4:
                    callingPackage = ParcelReader.createString(in, header);
                    continue;
                case 5:
                    accountAccessor = ParcelReader.readBinder(in, header);
                    continue;
                case 6:
                    scopes = ParcelReader.createTypedArray(in, header, Scope.CREATOR);
                    continue;
                case 7:
                    extras = ParcelReader.createBundle(in, header);
                    continue;
                case 8:
                    account = ParcelReader.createParcelable(in, header, Account.CREATOR);
                    continue;
                case 10:
                    defaultFeatures = ParcelReader.createTypedArray(in, header, ApiFeature.CREATOR);
                    continue;
                case 11:
                    apiFeatures = ParcelReader.createTypedArray(in, header, ApiFeature.CREATOR);
                    continue;
                case 12:
                    supportsConnectionInfo = ParcelReader.readBoolean(in, header);
                    continue;
                case 13:
                    requestMode = ParcelReader.readInt(in, header);
                    continue;
                case 14:
                    requestEnabled = ParcelReader.readBoolean(in, header);
                    continue;
                case 15:
                    attributionTag = ParcelReader.createString(in, header);
                    continue;
                default:
                    // Unknown ids, including 9, which writeSettings never emits, are skipped so
                    // the remaining fields still parse.
                    ParcelReader.skipUnknownField(in, header);
                    continue;
            }
        }

        ParcelReader.ensureAtEnd(in, end);
        // The arguments follow field id order, 1 to 15 without 9.
        return new ServiceRequest(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes, extras, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestMode, requestEnabled, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for the Parcelable.Creator contract, used when a Parcel reads an array of
        // ServiceRequest.
        return new ServiceRequest[size];
    }
}
