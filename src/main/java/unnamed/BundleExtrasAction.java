/*
 * Copies the stored extras into the Bundle passed to applyTo; null extras leave the target
 * unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class BundleExtrasAction implements BundleApplier {
    public final Bundle extras;

    public BundleExtrasAction(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void applyTo(Object obj) {
        Bundle b = (Bundle) obj;
        if (extras != null) {
            b.putAll(extras);
        }
    }
}
