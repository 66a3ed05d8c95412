/*
 * Parcelable value object pairing a UUID with an optional license server URL, a MIME type and raw
 * data bytes. It can be rebuilt from a Parcel in the exact field order that writeToParcel emits.
 * It compares and hashes by all four fields, with the bytes compared by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

import java.util.Arrays;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData> CREATOR;
    /**
     * Filled lazily by hashCode; 0 means not yet computed, so a true hash of 0 is recomputed on
     * every call.
     */
    public int hashCodeCache;
    public final UUID uuid;
    public final String licenseServerUrl;
    public final String mimeType;
    public final byte[] data;

    static {
        DrmInitDataCreator drmInitDataCreator = new DrmInitDataCreator();
        CREATOR = drmInitDataCreator;
    }

    public DrmSchemeData(Parcel parcel) {
        // Reads the UUID as most- then least-significant bits, matching writeToParcel; the reads
        // must stay in the same order as the writes.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String mimeType = parcel.readString();
        String tag = ClassTagHolder.TAG;
        this.mimeType = mimeType;
        this.data = parcel.createByteArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof DrmSchemeData)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        DrmSchemeData other = (DrmSchemeData) object;
        return Objects.equals(this.licenseServerUrl, other.licenseServerUrl)
                && Objects.equals(this.mimeType, other.mimeType)
                && Objects.equals(this.uuid, other.uuid)
                && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCodeCache;
        if (result == 0) {
            int uuidHash = this.uuid.hashCode() * 31;
            String licenseServerUrl = this.licenseServerUrl;
            // The hash is ((uuid × 31 + url) × 31 + mime) × 31 + data, with a null URL counting as
            // 0.
            int urlHash = (uuidHash + (licenseServerUrl == null ? 0 : licenseServerUrl.hashCode())) * 31;
            int mimeHash = (this.mimeType.hashCode() + urlHash) * 31;
            result = Arrays.hashCode(this.data) + mimeHash;
            this.hashCodeCache = result;
        }
        return result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UUID uuid = this.uuid;
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public DrmSchemeData(UUID uuid, String mimeType, byte[] data) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        // Objects built here never carry a license server URL, and the MIME type is stored in
        // normalized form.
        this.licenseServerUrl = null;
        this.mimeType = MimeTypeUtil.normalize(mimeType);
        this.data = data;
    }
}
