/*
 * Filters events against a map from event name to a set of allowed values. On a match it asks the
 * owner tracker's recorder to write the clock's current time to its sink with -1.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class ActiveEventListener implements EventCallback {
    public final HashMap allowedEvents;
    public final EventTracker owner;
    public ActiveEventListener(EventTracker eventTracker, HashMap map) {
        this.owner = eventTracker;
        this.allowedEvents = map;
    }

    @Override
    public final void onEvent(String str, String str2) {
        EventTracker tracker = this.owner;
        tracker.getClass();
        HashMap map = this.allowedEvents;
        // Both the key and the value must match. An unknown key or an unlisted value is ignored
        // without error or recording.
        if (map.containsKey(str) && ((Set) map.get(str)).contains(str2)) {
            TimestampRecorder recorder = tracker.recorder;
            ((EventSink) recorder.sink).record(((Clock) recorder.clock).now(), -1);
        }
    }

}
