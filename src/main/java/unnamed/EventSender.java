/*
 * Sends at most one event per instance, built from the EventSource's version info, when a listener
 * callback reports a qualifying status. onPrepare tries only at status 1, and onStateChanged tries
 * at statuses 2 and 4 to 7; both go through sendEventIfReady.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventSender extends Consumer implements PrepareListener, StateListener {
    public final EventSource state;
    public final EventSink listener;
    public final AtomicBoolean eventSent = new AtomicBoolean();

    public EventSender(Set set, EventSource state, EventSink listener) {
        super(set);
        this.state = state;
        this.listener = listener;
    }

    public final void sendEventIfReady() {
        VersionInfo versionInfo;
        // The compareAndSet is evaluated last, so the once-only flag is used up only when the
        // feature flag is on and the version's major is 3. A call that sees a null or different
        // version leaves a later send possible.
        if (((Boolean) ConfigHolder5.settings.values.get(FeatureFlags.SEND_EVENTS)).booleanValue() && (versionInfo = state.versionInfo) != null && versionInfo.major == 3 && eventSent.compareAndSet(false, true)) {
            sendEvent(new EventPayload(4, versionInfo));
        }
    }

    @Override // unnamed.PrepareListener
    public final void onPrepare() {
        if (this.state.status == 1) {
            sendEventIfReady();
        }
    }

    @Override // unnamed.StateListener
    public final void onStateChanged() {
        switch (this.state.status) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                sendEventIfReady();
                return;
            default:
                return;
        }
    }
}
