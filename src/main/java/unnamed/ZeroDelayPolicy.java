/*
 * Delay policy that returns zero while the zero delay flag is on and the parent's delay otherwise.
 */
package unnamed;

import android.content.Context;

public final class ZeroDelayPolicy extends DelayPolicy {
    @Override
    public final int getDelay(Context context) {
        if (((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.ZERO_DELAY_ENABLED)).booleanValue()) {
            return 0;
        }
        return super.getDelay(context);
    }
}
