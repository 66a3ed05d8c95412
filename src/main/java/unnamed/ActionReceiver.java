/*
 * Receives broadcasts and passes each one to target according to kind. Kind 0 casts target to
 * StateObserver and sets its state to 3. Every other kind casts target to CapabilityTracker and
 * updates it with capabilities built from the intent and the tracker's attributes, device and
 * resolved device.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// kind selects how target handles the broadcast.
public final class ActionReceiver extends BroadcastReceiver {
   public final int kind;
   public final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((StateObserver) target).setState(3);
                return;
            default:
                // Sticky broadcasts replayed at registration are skipped on the tracker path, so
                // only broadcasts sent after registration update it.
                if (this.isInitialStickyBroadcast()) {
                    return;
                }
                ((CapabilityTracker) target).update(Capabilities.fromBroadcast(context, intent, ((CapabilityTracker) target).attributes, ((CapabilityTracker) target).device, ((CapabilityTracker) target).resolveDevice()));
                return;
        }
    }
}
