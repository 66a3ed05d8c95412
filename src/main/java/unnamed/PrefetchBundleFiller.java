/*
 * Marks a Bundle with sdk_prefetch = true when built with prefetch set; otherwise the bundle is
 * left untouched. The argument must be a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class PrefetchBundleFiller implements BundleFiller
{
    public final boolean prefetch;
    
    public PrefetchBundleFiller(final boolean prefetch) {
        this.prefetch = prefetch;
    }
    
    @Override
    public final void fill(final Object o) {
        final Bundle bundle = (Bundle)o;
        if (this.prefetch) {
            bundle.putBoolean("sdk_prefetch", true);
        }
    }
}
