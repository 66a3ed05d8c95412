/*
 * Session that reports a null name and description and is never ready. Any load logs an error
 * saying the required services are missing or out of date, then posts DispatchRunnable kind 11 to
 * the main thread handler. load simply delegates to loadAds with a count of 1.
 */
package unnamed;

public final class LightweightVersionError extends BaseSession {
    public final SessionListener listener;

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    public LightweightVersionError(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void loadAds(AdRequestData request, int count) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting instead of running inline makes the follow-up happen on the main thread after
        // loadAds has returned.
        MainThread.HANDLER.post(new DispatchRunnable(11, this));
    }

    @Override
    public final void load(AdRequestData request) {
        loadAds(request, 1);
    }
}
