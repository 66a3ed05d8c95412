/*
 * Saves and checks a referrer string kept in the owner AppContext's PreferenceStore. storeReferrer
 * encodes a Bundle as a URI and saves it with the current time. hasSession treats a saved time
 * above zero as a session, and isSessionExpired compares the time since saving with a configured
 * timeout. Each method calls ensureLoaded on the preferences before reading them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class SessionTracker {
    public final AppContext owner;

    public SessionTracker(AppContext AppContext) {
        this.owner = AppContext;
    }

    public final void storeReferrer(Bundle bundle, String str) {
        AppContext AppContext = this.owner;
        EventLogger eventLogger = AppContext.eventLogger;
        PreferenceStore preferences = AppContext.preferences;
        AppContext.ensureStarted(eventLogger);
        eventLogger.checkOnThread();
        if (!AppContext.isDisabled()) {
            String str2 = null;
            // Each bundle key becomes a query parameter on path str. An empty bundle leaves str2
            // null, so TextUtils.isEmpty skips the write and any earlier referrer and time stay.
            if (!bundle.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str3 : bundle.keySet()) {
                    builder.appendQueryParameter(str3, bundle.getString(str3));
                }
                str2 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                AppContext.ensureLoaded(preferences);
                preferences.cachedReferrer.set(str2);
                preferences.referrerTime.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean isSessionExpired() {
        if (!hasSession()) {
            return false;
        }
        AppContext AppContext = this.owner;
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore preferences = AppContext.preferences;
        AppContext.ensureLoaded(preferences);
        // Expired only when strictly more than the timeout has passed: with a save at 1000 and a
        // timeout of 500, now 1500 is not expired and now 1600 is.
        if (currentTimeMillis - preferences.referrerTime.get() <= AppContext.config.getLong(null, ConfigKeys.REFERRER_TIMEOUT)) {
            return false;
        }
        return true;
    }

    public final boolean hasSession() {
        AppContext AppContext = this.owner;
        PreferenceStore preferences = AppContext.preferences;
        AppContext.ensureLoaded(preferences);
        // A referrer time of 0 or less, including a time never saved, counts as no session.
        if (preferences.referrerTime.get() <= 0) {
            return false;
        }
        return true;
    }
}
