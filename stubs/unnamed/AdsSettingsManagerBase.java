package unnamed;

import java.util.List;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: NoOpAdsSettingsManager), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public abstract class AdsSettingsManagerBase {
    public void setAppVolume(float a0) {
        throw new UnsupportedOperationException();
    }
    public float getVolume() {
        throw new UnsupportedOperationException();
    }
    public void setMuted(boolean a0) {
        throw new UnsupportedOperationException();
    }
    public void setAppId(String a0) {
        throw new UnsupportedOperationException();
    }
    public void initialize(IObjectWrapper a0, String a1) {
        throw new UnsupportedOperationException();
    }
    public void setPlatform(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setAdsSettings(AdsSettings a0) {
        throw new UnsupportedOperationException();
    }
    public void setListener(AdsListener a0) {
        throw new UnsupportedOperationException();
    }
    public void onResume() {
        throw new UnsupportedOperationException();
    }
    public void setAppVersion(String a0) {
        throw new UnsupportedOperationException();
    }
    public void setDebugMode(boolean a0) {
        throw new UnsupportedOperationException();
    }
    public String getVersionString() {
        throw new UnsupportedOperationException();
    }
    public void setRequestConfiguration(RequestConfiguration a0) {
        throw new UnsupportedOperationException();
    }
    public List getTestDeviceIds() {
        throw new UnsupportedOperationException();
    }
    public void showAdInspector(IObjectWrapper a0, String a1) {
        throw new UnsupportedOperationException();
    }
    public void setUserConsent(ConsentInfo a0) {
        throw new UnsupportedOperationException();
    }
    public void destroy() {
        throw new UnsupportedOperationException();
    }
    public boolean isLoading() {
        throw new UnsupportedOperationException();
    }
    public void initializeFailed() {
        throw new UnsupportedOperationException();
    }
}
