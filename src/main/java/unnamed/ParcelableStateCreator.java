/*
 * Rebuilds a ParcelableState from a parcel laid out as a header and tagged fields.
 * createFromParcel reads the header to get the end position, then reads fields in any order until
 * that point. It passes the collected values, defaulted when absent, to the ParcelableState
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // headerV32 is the data position where this object's fields end; the loop stops there.
        int headerV32 = ParcelReader.readHeader(in);

        String userId = null;
        String appId = null;
        MediaInfo autoTrackedMedia = null;
        String autoTrackedMediaData = null;
        ConfigHolder queuedVideoAd = null;
        ConfigHolder queuedInterstitialAd = null;
        ConfigHolder queuedRewardedAd = null;
        long queuedVideoAdRequestTime = 0;
        long queuedInterstitialAdRequestTime = 0;
        long queuedRewardedAdRequestTime = 0;
        // Defaults for fields absent from the parcel: null for objects, 0 for times, false for
        // isPlaying.
        boolean isPlaying = false;

        while (in.dataPosition() < headerV32) {
            int p = in.readInt();
            // Each field header is one int; the cast keeps its low 16 bits as the field id, while
            // the whole int is passed to the readers. Unknown ids are skipped, so a parcel with
            // extra fields still reads.
            switch ((char) p) {
                case 2:
                    userId = ParcelReader.readString(in, p);
                    break;
                case 3:
                    appId = ParcelReader.readString(in, p);
                    break;
                case 4:
                    autoTrackedMedia = ParcelReader.readParcelable(in, p, MediaInfo.CREATOR);
                    break;
                case 5:
                    queuedVideoAdRequestTime = ParcelReader.readLong(in, p);
                    break;
                case 6:
                    isPlaying = ParcelReader.readBoolean(in, p);
                    break;
                case 7:
                    autoTrackedMediaData = ParcelReader.readString(in, p);
                    break;
                case 8:
                    queuedVideoAd = ParcelReader.readParcelable(in, p, ConfigHolder.CREATOR);
                    break;
                case 9:
                    queuedInterstitialAdRequestTime = ParcelReader.readLong(in, p);
                    break;
                case 10:
                    queuedInterstitialAd = ParcelReader.readParcelable(in, p, ConfigHolder.CREATOR);
                    break;
                case 11:
                    queuedRewardedAdRequestTime = ParcelReader.readLong(in, p);
                    break;
                case 12:
                    queuedRewardedAd = ParcelReader.readParcelable(in, p, ConfigHolder.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(in, p);
            }
        }
        // Called with the same end position after the loop, once all fields are consumed.
        ParcelReader.finishHeader(in, headerV32);

        // Arguments follow field id order, 2 through 12.
        return new ParcelableState(
            userId, appId, autoTrackedMedia, queuedVideoAdRequestTime, isPlaying, autoTrackedMediaData,
            queuedVideoAd, queuedInterstitialAdRequestTime, queuedInterstitialAd,
            queuedRewardedAdRequestTime, queuedRewardedAd
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
