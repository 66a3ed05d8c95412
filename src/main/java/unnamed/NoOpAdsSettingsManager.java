/*
 * Settings manager whose getters return fixed defaults: volume 1, an empty version string, no test
 * device ids and not loading. Most setters discard their arguments; only setListener keeps state.
 * initializeFailed logs an error and reports the failure through an action posted to the main
 * thread.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoOpAdsSettingsManager extends AdsSettingsManagerBase {
    public AdsListener listener;

    @Override
    public void setAppVolume(float volume) {

    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void setAppId(String appId) {

    }

    @Override
    public void initialize(IObjectWrapper wrapper, String string) {

    }

    @Override
    public void setPlatform(String str) {

    }

    @Override
    public void setAdsSettings(AdsSettings settings) {

    }

    /**
     * The only state kept; initializeFailed passes this object to the action it posts.
     */
    @Override
    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAppVersion(String appVersion) {

    }

    @Override
    public void setDebugMode(boolean debugMode) {

    }

    @Override
    public String getVersionString() {
        return "";
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration configuration) {

    }

    @Override
    public List getTestDeviceIds() {
        // Collections.emptyList is immutable, so callers cannot add ids to it.
        return Collections.emptyList();
    }

    @Override
    public void showAdInspector(IObjectWrapper wrapper, String str) {

    }

    @Override
    public void setUserConsent(ConsentInfo consentInfo) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isLoading() {
        return false;
    }


    @Override
    public void initializeFailed() {
        // Logs first, then posts ActionWithTarget code 16 bound to this manager to
        // MainThread.handler, so the follow-up runs later on that handler's thread rather than
        // inline.
        AdsLog.error("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        Runnable initFailedRunnable = new ActionWithTarget(16, this);
        MainThread.handler.post(initFailedRunnable);
    }
}
