/*
 * Loads app open ads for the preload machinery in TimingReporter: createAppOpenAd asks clientApi
 * for an ad manager built around the current mediation adapter source and config entry, attaches a
 * load callback that holds a pending future, and starts the load. The timeout comes from a feature
 * flag, and response info is read from the loaded ad binder. Both constructors pass their
 * arguments unchanged to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AppOpenAdLoader extends TimingReporter {

    public AppOpenAdLoader(ClientApi clientApi, Context context, int i, PreloadSettings preloadSettings, ParcelableEntry parcelableEntry, AdLoaderFactory adLoaderFactory, ScheduledExecutorService scheduledExecutorService, DelayedTaskScheduler delayedTaskScheduler, BackoffTimer backoffTimer, Clock clock) {
        super(clientApi, context, i, preloadSettings, parcelableEntry, adLoaderFactory, scheduledExecutorService, delayedTaskScheduler, backoffTimer, clock);
    }

    public AppOpenAdLoader(String str, ClientApi clientApi, Context context, int i, PreloadSettings preloadSettings, ParcelableEntry parcelableEntry, PreloadAdLoader preloadAdLoader, ScheduledExecutorService scheduledExecutorService, DelayedTaskScheduler delayedTaskScheduler, BackoffTimer backoffTimer, Clock clock, PreloadListener preloadListener) {
        super(str, clientApi, context, i, preloadSettings, parcelableEntry, preloadAdLoader, scheduledExecutorService, delayedTaskScheduler, backoffTimer, clock, preloadListener);
    }

    @Override
    public final AdResponseInfo extractResponseInfo(Object obj) {
        AppOpenAdBinder appOpenAd = (AppOpenAdBinder) obj;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return appOpenAd.getResponseInfo();
        } catch (RemoteException e) {
            int maxChunk = Logger2.MAX_CHUNK;
            AdsLog.debugThrowable("Failed to get response info for the app open ad.", e);
            return null;
        }
    }

    @Override
    public final AdFuture createAppOpenAd(Context context) {
        MediationAdapterSource delegate = (MediationAdapterSource) ((AtomicReference) adapterHolder.ref).get();

        if (delegate == null) {
            return Tasks.failed(new AdLoadFailure());
        }
        UserHandle userHandle = new UserHandle<>(context);
        ParcelableExtras extras = ParcelableExtras.create();
        ParcelableEntry entry = (ParcelableEntry) this.configRef.get();
        String id = entry.adUnitId;
        int serviceFlags = this.serviceFlags;
        // The manager is created with the configured ad unit id and this loader's serviceFlags.
        AppOpenAdManager childAdManager = (AppOpenAdManager) clientApi.q2(userHandle, extras, id, delegate, serviceFlags);

        if (childAdManager == null) {
            return Tasks.failed(new AdLoadFailure());
        }
        SettableAdFuture taskCompletionSource = new SettableAdFuture();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            applyRequest(((ParcelableEntry) this.configRef.get()).adRequest);
            // The scheduled cancellable is attached only when a preload listener exists and the
            // schedule flag is on; its delay comes from the appOpenScheduleDelay flag.
            if (this.preloadListener != null && ((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.appOpenScheduleEnabled)).booleanValue()) {
                childAdManager.eventHub.scheduledTask.set(new ScheduledCancellable(this.preloadListener, this.scheduler, ((Long) ConfigHolder5.instance.flags.get(FeatureFlags.appOpenScheduleDelay)).longValue(), this));
            }
            ParcelableEntry entry3 = (ParcelableEntry) this.configRef.get();
            // The future is returned before loading finishes; settling it is left to the
            // ChannelHandler, which reaches it through this TaskContext together with this loader.
            TaskContext task = new TaskContext(this, taskCompletionSource);
            String adUnitId = entry3.adUnitId;
            ChannelHandler callback = new ChannelHandler();
            callback.task = task;
            callback.adUnitId = adUnitId;
            // The callback is set before loadAd so it is already in place when loading starts.
            childAdManager.setLoadCallback(callback);
            childAdManager.loadAd(((ParcelableEntry) this.configRef.get()).adRequest);
            return taskCompletionSource;
        } catch (RemoteException e2) {
            AdsLog.error("Failed to load app open ad.", e2);
            return Tasks.failed(new AdLoadFailure());
        }
    }

    @Override
    public final long getTimeout() {
        return ((Long) ConfigHolder5.instance.flags.get(FeatureFlags.appOpenTimeout)).longValue();
    }
}
