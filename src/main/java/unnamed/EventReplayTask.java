/*
 * Replays a list of EventRecords into an EventLogger. After prepare(), on API level 30 and above,
 * it adds each record newer than the timestamp stored for its key in the preference store, then
 * flushes.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class EventReplayTask implements Runnable {
    public final EventLogger session;
    public final List<EventRecord> events;

    public EventReplayTask(EventLogger eventLogger, List<EventRecord> list) {
        this.session = eventLogger;
        this.events = list;
    }

    @Override
    public final void run() {
        this.session.prepare();
        // Below API level 30 only prepare() runs, and nothing is added or flushed.
        if (Build.VERSION.SDK_INT >= 30) {
            EventLogger eventLogger = this.session;
            PreferenceStore preferenceStore = eventLogger.state.store;
            ComponentChecks.checkInitialized(preferenceStore);
            SparseArray asSparseArray = preferenceStore.asSparseArray();
            List<EventRecord> list = this.events;
            for (EventRecord eventRecord : list) {
                int eventKey = eventRecord.key;
                // A record is added when its key has no stored entry or the stored Long is
                // strictly older. For example, with 100 stored, a record at 100 is skipped and one
                // at 101 is added.
                if (asSparseArray.indexOfKey(eventKey) < 0 || (Long) asSparseArray.get(eventKey) < eventRecord.timestamp) {
                    eventLogger.getEvents().add(eventRecord);
                }
            }
            eventLogger.flush();
        }
    }
}
