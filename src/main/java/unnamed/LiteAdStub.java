/*
 * Ad stub in which nearly every callback does nothing and every getter returns an empty, null,
 * zero or false value, so callers see an ad that is never ready. Only the two load-failure
 * callbacks act. Each logs a fixed error message and posts a MainRunnable carrying the AdError to
 * the main thread.
 */
package unnamed;

import android.os.Bundle;

public final class LiteAdStub extends AdStubBase {
    @Override
    public final void onAdLoadFailed(Message message, AdError error) {
        ErrorLog.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The error is delivered through Threads.MAIN rather than on the thread that reported the
        // failure. onAdLoadFailedRetry repeats these exact two steps.
        Threads.MAIN.post(new MainRunnable(12, error));
    }

    @Override
    public final void onAppEventLite(IObjectWrapper wrapper) {
    }

    @Override
    public final Bundle getAdInfo() {
        // A new empty Bundle is made on each call, so callers that add entries to it don't see
        // each other's data.
        return new Bundle();
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void onInterstitialEvent(InterstitialEvent interstitialEvent) {
    }

    @Override
    public final long getCurrentTime() {
        return 0L;
    }

    @Override
    public final void onNativeEvent(NativeEvent nativeEvent) {
    }

    @Override
    public final void onVideoEvent(VideoEvent videoEvent) {
    }

    @Override
    public final boolean isReady() {
        // isReady is always false, so this stub never reports an ad ready to show.
        return false;
    }

    @Override
    public final void setDuration(long j) {
    }

    @Override
    public final void onAdShown(IObjectWrapper wrapper, boolean z) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final MediationAdapter getMediationAdapter() {
        return null;
    }

    @Override
    public final VideoController getVideoController() {
        return null;
    }

    @Override
    public final void onAdListener(AdListener adListener) {
    }

    @Override
    public final void onAdLoadFailedRetry(Message message, AdError error) {
        ErrorLog.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        Threads.MAIN.post(new MainRunnable(12, error));
    }

    @Override
    public final void onAdMetadata(AdMetadata adMetadata) {
    }

    @Override
    public final String getVersionString() {
        return "";
    }
}
