/*
 * Watches the two VPN-establishing app ops and reports timing values into a metrics map. start
 * registers an app-ops active listener through a task on the shared executor, but only on API 30
 * and above. The pause, view and collect hooks push lastStopMillis forward while watching is set.
 * collect then writes the elapsed span and drains pendingMillis. The shared timing fields are read
 * and written while synchronized on this instance.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppOpsVpnMonitor implements ForegroundMonitor, ProcessListener {
    /**
     * Both ops are passed together to startWatchingActive, so the callback is told about either
     * one.
     */
    public static final String[] OPS = {"android:establish_vpn_service", "android:establish_vpn_manager"};
    public long lastStartMillis = 0;
    public long lastStopMillis = 0;
    /**
     * -1 means no pending value; collect hands out the current value and resets it to -1.
     */
    public long pendingMillis = -1;
    /**
     * While false, updateTimestamp leaves lastStopMillis alone and collect reports -1 for the
     * elapsed span.
     */
    public boolean watching = false;
    public final Context context;
    public final ExecutorService executor;

    public AppOpsVpnMonitor(Context context2, ExecutorService executorService, String[] strArr) {
        context = context2;
        executor = executorService;
    }

    @Override
    public final AsyncResult start() {
        // The startWatchingActive overload that takes an executor exists only from API 30, so
        // older devices get an already finished result and no listener.
        if (Build.VERSION.SDK_INT < 30) {
            return ImmediateFutures.VOID;
        }
        // The work runs off the caller's thread; returning the task lets callers wait on it or
        // chain onto it.
        ActionWithTarget action = new ActionWithTarget(17, this);
        ListenableTask task = new ListenableTask(Executors.callable(action, null));
        executor.execute(task);
        return task;
    }

    @Override
    public final void onPause(HashMap hashMap) {
        updateTimestamp();
    }

    @Override
    public final void collect(HashMap hashMap) {
        updateTimestamp();
        long j = -1;
        synchronized (this) {
            if (this.watching) {
                // Example: lastStartMillis 1000 and lastStopMillis 4000 (just refreshed above)
                // give 3000.
                j = this.lastStopMillis - this.lastStartMillis;
            }
        }
        hashMap.put("", Long.valueOf(j));
        // The read and the reset share one locked block, so two collect calls cannot both report
        // the same pending value.
        synchronized (this) {
            long j2 = this.pendingMillis;
            pendingMillis = -1;
            j = j2;
        }
        hashMap.put("", Long.valueOf(j));
    }

    @Override
    public final void onView(HashMap hashMap, Context context, View view) {
        updateTimestamp();
    }

    public final void updateTimestamp() {
        synchronized (this) {
            if (watching) {
                lastStopMillis = System.currentTimeMillis();
            }
        }
    }

    public final void startWatching() {
        AppOpsCallback callback = new AppOpsCallback(this);
        try {
            Object systemService = context.getSystemService("appops");
            // A missing service reaches throw null, and its NullPointerException lands in the
            // catch with any other failure, leaving the monitor unregistered.
            if (systemService != null) {
                ((AppOpsManager) systemService).startWatchingActive(OPS, executor, callback);
                return;
            }
            throw null;
        } catch (Throwable unused) {
        }
    }
}
