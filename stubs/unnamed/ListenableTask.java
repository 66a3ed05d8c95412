package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AppOpsVpnMonitor), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ListenableTask implements Runnable, AsyncResult {
    public void addListener(TaskListener a0, DirectExecutor a1) {
        throw new UnsupportedOperationException();
    }
    public ListenableTask(Callable a0) {
    }
    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
