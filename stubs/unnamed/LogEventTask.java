package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics' internal log-event task (logEvent(name, params)), not
 * rebuilt: while collection is enabled the event is written to the log and kept in the
 * executor's list; nothing is sent.
 */
public final class LogEventTask implements Runnable {
    public final TaskExecutor executor;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public LogEventTask(TaskExecutor executor, String origin, String name, Bundle params, boolean flag) {
        this.executor = executor;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!executor.collectionEnabled) {
            return;
        }
        Log.d("FA", "Logging event: " + name + " " + params);
        executor.record(name, params);
    }
}
