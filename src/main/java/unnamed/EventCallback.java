/*
 * Forwards callback events to the owning tracker. When the forwardNavigationEvents flag is on and
 * the tracker has a listener, a NavigationEventTask with the event code is queued on the
 * background executor. The Bundle argument is not used.
 */
package unnamed;

import android.os.Bundle;

public final class EventCallback extends Callback {
    public final NavigationTracker owner;

    public EventCallback(NavigationTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(int eventCode, Bundle args) {
        NavigationTracker audioHandler = this.owner;
        
        if (((Boolean) Ads.instance.settings.get(Flags.forwardNavigationEvents)).booleanValue()) {
            if (audioHandler.listener != null) {
                ExecutorHolder.backgroundExecutor.execute(new NavigationEventTask(audioHandler, eventCode));
            }
        }
    }
}
