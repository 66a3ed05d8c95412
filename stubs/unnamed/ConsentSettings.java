package unnamed;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' RequestConfiguration
 * (com.google.android.gms.ads.RequestConfiguration), not rebuilt: the child-directed tag, the
 * maximum ad content rating and the test device ids, kept as given.
 */
public final class ConsentSettings {
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public ConsentSettings(int tagForChildDirectedTreatment, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
