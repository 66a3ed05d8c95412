/*
 * A Runnable that clears the timer entry for a stored time on the owner's host timer service, then
 * drops the owner's pending task reference.
 */
package unnamed;

import j$.util.Objects;

public final class ClearTimerTask implements Runnable {
    public final long timeMillis;
    public final TimerClient owner;

    public ClearTimerTask(TimerClient owner, long timeMillis) {
        this.timeMillis = timeMillis;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        TimerClient owner = this.owner;
        TimerService timerService = owner.host.timerService;
        AppContext.checkInitialized(timerService);
        timerService.clear(this.timeMillis);
        // pendingTask is reset only after the clear call returns. If clear throws, the reference
        // stays set.
        owner.pendingTask = null;
    }
}
