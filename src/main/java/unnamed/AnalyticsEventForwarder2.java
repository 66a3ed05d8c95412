/*
 * Forwards measurement events reported through the AppMeasurementSdk callback when their name is
 * in the forwarder's name set. The name is looked up in the internal-to-public name tables and
 * sent as a "events" bundle entry, with code 2, to the forwarder's target.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder2 implements AppMeasurementSdk.a {
    public final EventForwarder forwarder;

    public AnalyticsEventForwarder2(EventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void a(long timestamp, Bundle params, String origin, String name) {
        EventForwarder forwarder = this.forwarder;
        if (forwarder.eventNames.contains(name)) {
            Bundle eventBundle = new Bundle();
            ImmutableHashSet eventFilter = EventFilter.DEFAULT_EVENTS;
            String mappedName = EventNameMapper.map(name, EventNameTable.INTERNAL_NAMES, EventNameTable.PUBLIC_NAMES);

            // When the tables hold no mapping for the name, the raw event name is forwarded
            // unchanged.
            if (mappedName == null) {
                mappedName = name;
            }
            eventBundle.putString("events", mappedName);

            forwarder.target.dispatch(2, eventBundle);
        }
    }
}
