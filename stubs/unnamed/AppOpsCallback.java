package unnamed;

import android.app.AppOpsManager;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AppOpsVpnMonitor), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AppOpsCallback implements AppOpsManager.OnOpActiveChangedListener {
    public AppOpsCallback(AppOpsVpnMonitor a0) {
    }
    @Override
    public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        throw new UnsupportedOperationException();
    }
}
