/*
 * Runnable that performs one of five jobs chosen by switching_field, casting target and payload to
 * whatever that job needs. The jobs are: cancelling an overdue future, running or queuing work
 * against a bound service, delivering a token, starting a consent sync, or handling an app going
 * to the background. The second constructor takes the binder first and stores it as payload. The
 * fields are final, so a runner always repeats the same job.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.Future;

public final class TaskRunner6 implements Runnable {
    public final int switching_field;
    public final Object target;
    public final Object payload;

    public TaskRunner6(Object target, int switching_field, Object payload) {
        this.switching_field = switching_field;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Only a future that is still running is cancelled, with interruption; the
                // optional finish runnable then runs on this thread.
                Future task = (Future) this.target;
                if (!task.isDone() && !task.isCancelled()) {
                    Runnable finishTask = (Runnable) this.payload;
                    task.cancel(true);
                    BillingUtils.log("BillingClient", "Async task is taking too long, cancel it!");
                    if (finishTask != null) {
                        finishTask.run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ServiceConnectionManager mConnectionManager = (ServiceConnectionManager) this.target;
                Runnable runnable = (Runnable) this.payload;
                // With connected true the runnable is queued; with a service and connected false
                // it runs at once; with neither, a new bind starts.
                if (mConnectionManager.service != null || mConnectionManager.connected) {
                    if (mConnectionManager.connected) {
                        // Level 4 is Log.INFO, so these messages appear only when info logging is
                        // enabled for the tag.
                        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                            Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                        }
                        synchronized (mConnectionManager.pendingTasks) {
                            mConnectionManager.pendingTasks.add(runnable);
                        }
                        return;
                    }
                    runnable.run();
                    return;
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
                }
                synchronized (mConnectionManager.pendingTasks) {
                    mConnectionManager.pendingTasks.add(runnable);
                }
                mConnectionManager.serviceListener = new ServiceConnectionImpl(mConnectionManager);
                // The flag is raised before bindService, so another runner on the same manager
                // that arrives during the bind queues its work instead of binding again.
                mConnectionManager.connected = true;
                if (mConnectionManager.context.bindService(mConnectionManager.intent, mConnectionManager.serviceListener, 65)) {
                    return;
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                }
                // When bindService returns false, the flag is cleared and every queued runnable,
                // including this one, is dropped without running.
                mConnectionManager.connected = false;
                synchronized (mConnectionManager.pendingTasks) {
                    mConnectionManager.pendingTasks.clear();
                }
                return;
            case 2:
                TokenRequester tokenRequester = (TokenRequester) this.target;
                String token = (String) this.payload;
                TokenListener listener = tokenRequester.listener;
                // Without a listener the token is discarded.
                if (listener != null) {
                    listener.onToken(token);
                    return;
                }
                return;
            case 3:
                ConsentSyncTask consentSync = ((AppMeasurementDynamiteService) this.payload).q.getConsentSyncTask();
                ConsentRecord consentRecord = (ConsentRecord) this.target;
                // begin and verify run before the metadata is read, and the real work is handed to
                // the sync task as a TaskRunnable8.
                consentSync.begin();
                consentSync.verify();
                AppMetadata appMetadata = consentSync.getMetadata(false);
                consentSync.runTask(new TaskRunnable8(consentSync, appMetadata, consentRecord));
                return;
            default:
                ServerSession session = ((ServiceHost) this.payload).session;
                session.assertInitialized();
                AppMetadata metadata = (AppMetadata) this.target;
                session.getScheduler().flush();
                session.checkStarted();
                Checks.checkNotNull(metadata);
                String appId = metadata.appId;
                Checks.checkNotEmpty(appId);
                if (session.getConfig().isEnabled(null, FeatureFlags.TIME_WINDOW_ENABLED)) {
                    long currentTimeMillis = ((DeviceClock) session.getClock()).currentTimeMillis();
                    int intValue = session.getConfig().getIntValue(null, FeatureFlags.TIME_WINDOW_ROUNDS);
                    session.getConfig();
                    long longValue = ((Long) FeatureFlags.TIME_WINDOW_MILLIS.get(null)).longValue();
                    // The loop has an empty body. It calls isWithinWindow up to TIME_WINDOW_ROUNDS
                    // times with a cutoff of now minus TIME_WINDOW_MILLIS and stops at the first
                    // false; e.g. with 3 rounds and results true, false, only two calls happen.
                    for (int i = 0; i < intValue && session.isWithinWindow(null, currentTimeMillis - longValue); i++) {
                    }
                } else {
                    session.getConfig();
                    long intValue2 = ((Integer) FeatureFlags.APP_ROUNDS.get(null)).intValue();
                    int i2 = 0;
                    // Same pattern, keyed by app id with a zero cutoff and bounded by APP_ROUNDS.
                    while (i2 < intValue2 && session.isWithinWindow(appId, 0L)) {
                        i2++;
                    }
                }
                if (session.getConfig().isEnabled(null, FeatureFlags.FLUSH_AFTER_ROUNDS)) {
                    session.getScheduler().flush();
                    session.flushStore();
                }
                UploadScheduler registrationManager3 = session.scheduler;
                int uploadType = AssetChecker.methodOrdinal(metadata.uploadType);
                registrationManager3.reset();
                // The scheduler is reset either way; the run continues only when the upload type's
                // ordinal is 2 and the app is not exempt.
                if (uploadType != 2 || UploadScheduler.isExempt(appId)) {
                    return;
                }
                Store store = registrationManager3.owner.store;
                ServerSession.checkStore(store);
                AppRecord appRecord = store.getRecord(appId);
                // A missing or disabled record, or one with no settings keys, also ends the run
                // without uploading.
                if (appRecord == null || !appRecord.isEnabled() || appRecord.getSettings().getKeys().isEmpty()) {
                    return;
                }
                session.getLogger().warn.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                // The background upload is stamped with a fresh clock reading, not the one taken
                // for the window loop.
                session.uploadInBackground(appId, ((DeviceClock) session.getClock()).currentTimeMillis());
                return;
        }
    }

    public TaskRunner6(BinderBase binder, Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
        this.payload = binder;
    }
}
