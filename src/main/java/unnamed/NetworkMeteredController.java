/*
 * Constraint controller for work that requires a metered network. hasConstraint picks out work
 * specs that ask for NetworkType.METERED, and isConstrained reports whether the current
 * NetworkState blocks them.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker networkController) {
        super(networkController);
    }

    @Override
    public final boolean hasConstraint(Tag workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Before API 26 only connectivity is checked, so any connected network passes, and the
        // debug message is logged on every check.
        if (Build.VERSION.SDK_INT < 26) {
            WorkLogger c = WorkLogger.get();
            String str = TAG;
            Throwable[] thArr = new Throwable[0];
            c.debug(str, "Metered network constraint is not supported before API 26, only checking for connected state.", thArr);
            return !networkState.connected;
        } else if (!networkState.connected || !networkState.metered) {
            return true;
        } else {
            return false;
        }
    }
}
