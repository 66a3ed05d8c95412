/*
 * Declares the operations a client can invoke on an ad session, as a binder-style IInterface. It
 * covers loading, showing and lifecycle calls (pause, resume, start, stop, destroy), listener and
 * callback registration, size, refresh and video settings, and getters for metadata, extras and
 * adapter details. Implementations decide how these calls interact.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.IInterface;

public interface AdSessionService extends IInterface {
    String getAdUnitId();

    void setAppEventListener(AppEventListener appEventListener);

    ParcelableExtras getAdSize();

    void destroy();

    void setUserId(String userId);

    void pause();

    void setRefreshInterval(long interval);

    void setAdListener(AdListener adListener);

    ServiceInterface getOnPaidEventListener();

    void setVideoControllerListener(Callback2 videoControllerListener);

    long getRefreshInterval();

    void setCorrelator(CorrelationExtras correlationExtras);

    boolean isReady();

    /**
     * The boolean return is defined by implementations and is not checked by anything declared in
     * this interface.
     */
    boolean loadAd(Message message);

    void setLocationListener(LocationListener locationListener);

    void setManualImpressionsEnabled(boolean manualImpressionsEnabled);

    /**
     * Callback-based counterpart of loadAd that takes the same Message plus a LoadCallback.
     */
    void loadAdWithCallback(Message message, LoadCallback callback);

    void setSession(SessionInfo session);

    /**
     * Only this method declares RemoteException, so callers of resume must handle it where other
     * calls need no checked catch.
     */
    void resume() throws RemoteException;

    IObjectWrapper getWebView();

    void show();

    boolean isLoading();

    void stopLoading();

    void setAdLoadListener(AdLoadListener adLoadListener);

    void setVideoOptions(VideoOptions videoOptions);

    void attachView(IObjectWrapper view);

    void clearCallbacks();

    void setAdCallback(BooleanTriple adCallback);

    Bundle getExtras();

    void prepare();

    void start();

    String getMediationName();

    void setAppEventHandler(AppEventHandler appEventHandler);

    void setAdSize(ParcelableExtras adSize);

    Callback2 getVideoController();

    AdMetadata getAdMetadata();

    void stop();

    void refresh();

    LocationListener getLocationListener();

    boolean isActive();

    String getAdapterVersion();

    void setCanPlayVideo(boolean canPlayVideo);

    void setEventCallback(EventCallback eventCallback);
}
