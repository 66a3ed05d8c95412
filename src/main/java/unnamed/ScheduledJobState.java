package unnamed;

import android.os.Handler;

public final class ScheduledJobState {
    public final p47 listener;
    public final Handler handler;
    // The SDK job holders other merged runnables reach under this name (TaskRunnable, TaskRunnable6,
    // TaskRunner, DispatchTask2, DispatchRunnable4); stand-ins, those SDK paths are never started.
    public JobOwner owner;
    public JobHost host;
    public JobParent parent;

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
