/*
 * Copies consent data into a Bundle: the consent string and fc consent are always written, and the
 * IAB consent bundle only when present.
 */
package unnamed;

import android.os.Bundle;

public final class ConsentBundleWriter implements BundleWriter {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsentInfo;

    public ConsentBundleWriter(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void write(Object obj) {
        Bundle bundle = (Bundle) obj;
        // putString stores null values as null entries, so these keys are written even when the
        // strings are null.
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        Bundle bundle2 = this.iabConsentInfo;
        // A null IAB bundle leaves any existing iab_consent_info entry untouched rather than
        // clearing it.
        if (bundle2 != null) {
            bundle.putBundle("iab_consent_info", bundle2);
        }
    }
}
