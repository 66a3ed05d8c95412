/*
 * Reads the ad overlay parcel from a Bundle by a fixed key, using the typed getParcelable overload
 * added in API 33.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayInfoReader {
    public static Object readOverlayInfo(Bundle bundle) {
        return bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", AdOverlayInfoParcel.class);
    }
}
