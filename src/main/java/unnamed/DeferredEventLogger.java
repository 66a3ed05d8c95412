/*
 * Freezes the nine inputs of one event-log call so the call can run later as a Runnable. It passes
 * them unchanged, and in order, to the logger's logEvent.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredEventLogger implements Runnable {
    public final String origin;
    public final String eventName;
    public final long startTime;
    public final long endTime;
    public final Bundle params;
    public final boolean forceLog;
    public final boolean isDefault;
    public final boolean isRealtime;
    public final EventLogger logger;

    public DeferredEventLogger(EventLogger eventLogger, String origin, String eventName, long startTime, long endTime, Bundle params, boolean forceLog, boolean isDefault, boolean isRealtime) {
        this.origin = origin;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
        // The Bundle reference is stored as given, so edits made to it before run are what the
        // logger sees.
        this.params = params;
        this.forceLog = forceLog;
        this.isDefault = isDefault;
        this.isRealtime = isRealtime;
        this.logger = eventLogger;
    }

    @Override
    public final void run() {
        logger.logEvent(origin, eventName, startTime, endTime, params, forceLog, isDefault, isRealtime);
    }
}
