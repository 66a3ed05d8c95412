/*
 * When the binder dies, logs the event and empties the owning service's pending task list. The
 * clear holds the list's own monitor, so it cannot interleave with other code that locks the list.
 */
package unnamed;

import android.os.IBinder;

import java.util.ArrayList;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final OverlayDisplay service;

    public BinderDeathListener(OverlayDisplay overlayDisplayService) {
        this.service = overlayDisplayService;
    }

    @Override
    public final void binderDied() {
        OverlayDisplay overlayDisplayService = this.service;
        overlayDisplayService.logger.log("%s : Binder has died.", "OverlayDisplayService");
        ArrayList arrayList = overlayDisplayService.pendingTasks;
        synchronized (arrayList) {
            arrayList.clear();
        }
    }
}
