/*
 * One-shot callback for an intent-open attempt. The first onResult may fire an impression, then
 * records the outcome under the event id and sends it as an openIntentAsync analytics event.
 * onFailure does nothing.
 */
package unnamed;

import j$.util.Objects;

import java.util.HashMap;
import java.util.Map;

public final class IntentOpenCallback implements ResultCallback {
    public final boolean shouldNotify;
    public final EventSink sink;
    public final HashMap params;
    public final Map eventParams;
    public boolean done;

    public IntentOpenCallback(Owner owner, boolean shouldNotify, EventSink sink, HashMap params, Map eventParams) {
        this.shouldNotify = shouldNotify;
        this.sink = sink;
        this.params = params;
        this.eventParams = eventParams;
        Objects.requireNonNull(owner);
        this.done = false;
    }

    @Override
    public final void onResult(boolean opened) {
        // The done flag turns later results into no-ops, so the analytics event is sent at most
        // once.
        if (!this.done) {
            EventSink sink = this.sink;
            if (opened && this.shouldNotify) {
                ((ImpressionListener) sink).onImpression();
            }
            this.done = true;
            String eventId = (String) this.eventParams.get("event_id");
            Boolean result = opened;
            HashMap params = this.params;
            // Writes into the caller's own params map; for example, an event_id of "abc" and an
            // opened intent add "abc" → true.
            params.put(eventId, result);
            ((AnalyticsClient) sink).send("openIntentAsync", params);
        }
    }

    @Override
    public final void onFailure(int code) {
    }
}
