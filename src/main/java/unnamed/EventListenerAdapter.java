/*
 * Forwards analytics event callbacks to a remote listener and absorbs remote failures. onEvent
 * passes the timestamp, bundle and both strings unchanged to the listener's sendEvent. A
 * RemoteException is caught there and logged as a warning, so it never reaches the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventCallback {
    public final RemoteEventListener listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerAdapter(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener remoteEventListener) {
        this.service = appMeasurementDynamiteService;
        this.listener = remoteEventListener;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.listener.sendEvent(j, bundle, str, str2);
        } catch (RemoteException e) {
            // Logging needs the service's AppContext held in q; when that is null, the failure is
            // dropped with no record.
            AppContext appContext = this.service.q;
            if (appContext != null) {
                ServiceLogger serviceLogger = appContext.logger;
                AppContext.ensureReady(serviceLogger);
                serviceLogger.warnLog.logValue(e, "Event listener threw exception");
            }
        }
    }
}
