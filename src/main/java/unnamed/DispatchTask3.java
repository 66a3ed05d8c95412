/*
 * Runs one of six unrelated actions picked by kind, with target and argument cast to whatever that
 * case expects. Kind 0 shows an ad overlay, 1 hands an event to a listener, 2 passes a status
 * value to a session listener, 3 stores a newly bound overlay service and drains its client's
 * queued tasks, and 4 wipes an app's stored analytics rows. Any other kind forwards a playback
 * state event. Objects of the wrong type for the kind fail with ClassCastException when run.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.metrics.PlaybackStateEvent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbym;

import java.util.ArrayList;

public final class DispatchTask3 implements Runnable {

    /**
     * Selects the case in run: 0 to 4 are named cases, and every other value takes the playback
     * path.
     */
    public final int kind;

    public final Object target;
    public final Object argument;

    public DispatchTask3(Object obj, int i, Object argument) {
        this.kind = i;
        this.target = obj;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdOverlayLauncher launcher = AppGlobals.instance.overlayLauncher;
                // Shows the overlay described by the target parcel, using the argument's a field.
                AdOverlayLauncher.show(((zzbym) this.argument).a, (AdOverlayInfoParcel) this.target, true, null);
                return;
            case 1:
                EmitterListener listener = (EmitterListener) this.target;
                Object event = this.argument;
                // Catching Throwable keeps a failing listener from escaping run; the error is both
                // reported and logged.
                try {
                    listener.onEvent(event);
                    return;
                } catch (Throwable error) {
                    AppGlobals.instance.errorReporter.report("EventEmitter.notify", error);
                    LogConstants.logError("Event emitter exception.", error);
                    return;
                }
            // Delivers the argument to the listener of the target relay's session.
            case 2:
                ((StatusRelay) this.target).session.listener.deliver((ParcelableValue) this.argument);
                return;
            case 3:
                OverlayService service;
                IBinder binder = (IBinder) this.argument;
                int stubCode = OverlayServiceStub.CODE;
                if (binder == null) {
                    service = null;
                } else {
                    // A service in the same process is used directly; otherwise calls go through a
                    // proxy around the binder. A null binder leaves service null.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                    service = localInterface instanceof OverlayService ? (OverlayService) localInterface : new OverlayServiceProxy(binder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                }
                OverlayConnection connection = (OverlayConnection) this.target;
                OverlayClient client = connection.client;
                client.service = service;
                ClientLogger logger = client.logger;
                int index = 0;
                logger.info("linkToDeath");
                try {
                    IInterface iInterface = client.service;
                    if (iInterface != null) {
                        iInterface.asBinder().linkToDeath(client.deathRecipient, 0);
                    } else {
                        throw null;
                    }
                } catch (RemoteException e) {
                    // A failed death link is only logged, and the queued tasks below still run.
                    OverlayClient failedClient = connection.client;
                    ClientLogger failedLogger = failedClient.logger;
                    Object[] args = new Object[0];
                    failedLogger.error(e, "linkToDeath failed", args);
                }
                OverlayClient readyClient = connection.client;
                // binding is cleared first. The queued tasks then run in order while the
                // pendingTasks lock is held, and the list is emptied only after all of them have
                // run.
                readyClient.binding = false;
                synchronized (readyClient.pendingTasks) {
                    ArrayList pending = readyClient.pendingTasks;
                    int size = pending.size();
                    while (index < size) {
                        Object task = pending.get(index);
                        index++;
                        ((Runnable) task).run();
                    }
                    readyClient.pendingTasks.clear();
                }
                return;
            case 4:
                ServerSession session = ((ServiceHost) this.argument).session;
                session.prepare();
                AppRequest request = (AppRequest) this.target;
                if (session.queuedItems != null) {
                    // Snapshots queuedItems into a new list before the deletes; when queuedItems
                    // is null, queuedCopy keeps its old value.
                    session.queuedCopy = new ArrayList();
                    session.queuedCopy.addAll(session.queuedItems);
                }
                AnalyticsStore store = session.store;
                ServerSession.checkInitialized(store);
                AppContext appContext = store.context;
                String[] selectionArgs = {request.appId};
                Preconditions.checkNotEmpty(request.appId);
                Preconditions.checkNotNull(request.appId);
                store.checkThread();
                store.checkReady();
                try {
                    SQLiteDatabase database = store.getDatabase();
                    // Sums the rows removed for this app across every table; for example, 2 app
                    // rows plus 40 events plus 3 attributes gives 45.
                    int delete = database.delete("apps", "app_id=?", selectionArgs) + database.delete("events", "app_id=?", selectionArgs) + database.delete("events_snapshot", "app_id=?", selectionArgs) + database.delete("user_attributes", "app_id=?", selectionArgs) + database.delete("conditional_properties", "app_id=?", selectionArgs) + database.delete("raw_events", "app_id=?", selectionArgs) + database.delete("raw_events_metadata", "app_id=?", selectionArgs) + database.delete("queue", "app_id=?", selectionArgs) + database.delete("audience_filter_values", "app_id=?", selectionArgs) + database.delete("main_event_params", "app_id=?", selectionArgs) + database.delete("default_event_params", "app_id=?", selectionArgs) + database.delete("trigger_uris", "app_id=?", selectionArgs) + database.delete("upload_queue", "app_id=?", selectionArgs);
                    FlagValues flags = (FlagValues) FlagRegistry.INSTANCE.holder.value;
                    // no_data_mode_events is cleared only when that flag is on; diagnostic_signals
                    // is always cleared.
                    if (appContext.config.isEnabled(null, AnalyticsFlags.NO_DATA_MODE_EVENTS)) {
                        delete += database.delete("no_data_mode_events", "app_id=?", selectionArgs);
                    }
                    int delete2 = delete + database.delete("diagnostic_signals", "app_id=?", selectionArgs);
                    // The count is logged only when some rows were removed.
                    if (delete2 > 0) {
                        ServiceLogger serviceLogger = appContext.logger;
                        AppContext.checkInitialized(serviceLogger);
                        serviceLogger.info.log(request.appId, Integer.valueOf(delete2), "Reset analytics data. app, records");
                    }
                } catch (SQLiteException e2) {
                    // A database error is logged with the app id passed through safeAppId, and the
                    // restart check below still runs.
                    ServiceLogger serviceLogger2 = appContext.logger;
                    AppContext.checkInitialized(serviceLogger2);
                    serviceLogger2.error.log(ServiceLogger.safeAppId(request.appId), e2, "Error resetting analytics data. appId, error");
                }
                // The session is restarted for this request only when the request is enabled.
                if (request.enabled) {
                    session.restart(request);
                    return;
                }
                return;
            default:
                ((PlaybackMetricsListener) this.target).onPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
        }
    }

    /**
     * Same as the other constructor, but the arguments come in the order argument, target, kind,
     * and target must be a ParcelableBase.
     */
    public DispatchTask3(Object argument, ParcelableBase target, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
