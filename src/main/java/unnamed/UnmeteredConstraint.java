/*
 * Network constraint that applies to work whose required network type is unmetered.
 */
package unnamed;

import android.os.Build;

public final class UnmeteredConstraint extends Constraint {
    public UnmeteredConstraint(ValueTracker tracker) {
        super(tracker);
    }

    @Override // unnamed.Constraint
    public final boolean isConstrained(Tag spec) {
        NetworkType requiredNetworkType = spec.requirements.networkType;
        // TEMPORARILY_UNMETERED counts only on API level 30 and above; below that, only UNMETERED
        // applies.
        return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override // unnamed.Constraint
    public final boolean isSatisfiedBy(Object value) {
        NetworkState state = (NetworkState) value;
        // Returns true when there is no connection or the connection is metered.
        return !state.isConnected || state.isMetered;
    }
}
