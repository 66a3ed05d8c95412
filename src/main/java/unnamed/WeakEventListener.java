/*
 * Reacts to events for a session holder kept only through a weak reference, so once the holder is
 * collected, later events are ignored. For a matching event name it ends the session. When the
 * feature flag is on, it also prepares the session set to end and ends it if the event carries a
 * non-empty value under its key.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements MessageHandler {
    public final WeakReference listenerRef;

    public WeakEventListener(SessionHolder holder) {
        this.listenerRef = new WeakReference(holder);
    }

    @Override
    public final void handleMessage(Object source, Map event) {
        SessionHolder holder = (SessionHolder) this.listenerRef.get();
        if (holder != null) {
            SessionListenerSet sessions = holder.sessions;
            if ("".equals((String) event.get("eventName"))) {
                holder.session.onSessionEnd();
                BooleanFlag feature = FeatureFlags.endSessionOnEvent;
                if (((Boolean) ConfigHolder5.instance.flags.get(feature)).booleanValue()) {
                    sessions.prepareEnd();
                    if (!TextUtils.isEmpty((CharSequence) event.get(""))) {
                        sessions.endSession();
                    }
                }
            }
        }
    }
}
