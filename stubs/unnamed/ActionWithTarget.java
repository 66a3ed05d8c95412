package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AppOpsVpnMonitor, NoOpAdsSettingsManager, ServiceConnectionManager), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ActionWithTarget implements Runnable {
    public ActionWithTarget(int a0, AppOpsVpnMonitor a1) {
    }
    public ActionWithTarget(int a0, NoOpAdsSettingsManager a1) {
    }
    public ActionWithTarget(int a0, Runnable a1) {
    }
    public ActionWithTarget(int a0, ClockLessonScreen a1) {
    }
    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
