/*
 * Loads interstitial ads for a preloading base class. loadAd takes the adapter creator and request
 * entry held by the base, asks the client API for an ad manager, and returns a future for the load
 * callback side to complete. A missing creator, a missing manager or a remote failure gives an
 * already-failed future instead of an exception. The timeout and expiry settings are read from
 * feature flags on each call.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class InterstitialLoader extends TimingReporter {
    /**
     * Expects obj to be the AdSessionService from a load; a RemoteException is logged at debug
     * level and null is returned.
     */
    @Override
    public final VideoHandle getResponseInfo(Object obj) {
        AdSessionService adSessionService = (AdSessionService) obj;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return adSessionService.getAdMetadata();
        } catch (RemoteException e) {
            AdsLog.debugThrowable("Failed to get response info for  the interstitial ad.", e);
            return null;
        }
    }

    /**
     * Read on every call, so a flag change affects the next load; the flag must hold a Long or the
     * cast fails.
     */
    @Override
    public final long getTimeoutMillis() {
        return ((Long) ConfigHolder5.instance.flags.get(FeatureFlags.interstitialTimeout)).longValue();
    }

    @Override
    public final AdFuture loadAd(Context context) {
        AdapterCreator adapterCreator = (AdapterCreator) ((AtomicReference) this.adapterHolder.creatorRef).get();
        // With no creator there is nothing to build the ad, so the load fails at once with an
        // AdLoadException future.
        if (adapterCreator == null) {
            return AdFutures.failed(new AdLoadException());
        }
        WrappedObject wrappedContext = new WrappedObject<>(context);
        ParcelableExtras parcelableExtras = new ParcelableExtras();
        AtomicReference requestRef = this.requestRef;
        String adUnitId = ((ParcelableEntry) requestRef.get()).adUnitId;
        int adType = this.adType;
        // The context is wrapped before it is passed to the client API; a null manager means
        // creation failed, and the load fails the same way.
        AdManager adManager = (AdManager) this.clientApi.Q0(wrappedContext, parcelableExtras, adUnitId, adapterCreator, adType);
        if (adManager == null) {
            return AdFutures.failed(new AdLoadException());
        }
        // Handed back to the caller right away; TaskContext holds it so the load callback side can
        // reach it later.
        SettableAdFuture result = new SettableAdFuture();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            recordRequest(((ParcelableEntry) requestRef.get()).request);
            ExpiryListener expiryListener = this.expiryListener;
            // Expiry tracking is attached only when an expiry listener was supplied and the expiry
            // flag is on. The flagged delay and the loader's scheduler are placed in the manager's
            // event hub.
            if (expiryListener != null && ((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.preloadExpiryEnabled)).booleanValue()) {
                adManager.eventHub.expiryListenerRef.set(new ScheduledCancellable(expiryListener, this.scheduler, ((Long) ConfigHolder5.instance.flags.get(FeatureFlags.preloadExpiryMillis)).longValue(), this));
            }
            AdRequestParcel request = ((ParcelableEntry) requestRef.get()).request;
            TaskContext taskContext = new TaskContext(this, result);
            String loadedAdUnitId = ((ParcelableEntry) requestRef.get()).adUnitId;
            InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback();
            interstitialLoadCallback.ad = adManager;
            interstitialLoadCallback.callback = taskContext;
            interstitialLoadCallback.adUnitId = loadedAdUnitId;
            adManager.loadAd(request, interstitialLoadCallback);
            return result;
        } catch (RemoteException e) {
            // Remote failures are logged as warnings and reported through a new failed future, not
            // the one created above.
            AdsLog.warnThrowable("Failed to load interstitial ad.", e);
            return AdFutures.failed(new AdLoadException());
        }
    }

    public InterstitialLoader(ClientApi clientApi, Context context, int i, PreloadConfig preloadConfig, ParcelableEntry parcelableEntry, EventReporter eventReporter, ScheduledExecutorService scheduledExecutorService, DelayedTaskScheduler delayedTaskScheduler, BackoffTimer backoffTimer, TimeSource timeSource) {
        super(clientApi, context, i, preloadConfig, parcelableEntry, eventReporter, scheduledExecutorService, delayedTaskScheduler, backoffTimer, timeSource);
    }

    public InterstitialLoader(String str, ClientApi clientApi, Context context, int i, PreloadConfig preloadConfig, ParcelableEntry parcelableEntry, ReporterSource reporterSource, ScheduledExecutorService scheduledExecutorService, DelayedTaskScheduler delayedTaskScheduler, BackoffTimer backoffTimer, TimeSource timeSource, ExpiryListener expiryListener) {
        super(str, clientApi, context, i, preloadConfig, parcelableEntry, reporterSource, scheduledExecutorService, delayedTaskScheduler, backoffTimer, timeSource, expiryListener);
    }
}
