package unnamed;

import android.os.Handler;

public final class ScheduledJobState {
    public final p47 listener;
    public final Handler handler;

    public ScheduledJobState(Handler handler, p47 listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void dispatchEvent(l17 event) {
        // Empty block only synchronizes on the event's monitor
        synchronized (event) {
        }
        if (this.handler != null) {
            this.handler.post(new x23(this, 7, event));
        }
    }
}
