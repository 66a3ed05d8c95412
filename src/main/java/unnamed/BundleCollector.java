/*
 * Collects extras: each putBundle merges the incoming bundle into one Bundle under the object's
 * lock, then signals readiness with App.FLAG_READY.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleCollector extends Consumer implements BundleConsumer {
    public final Bundle extras;

    public BundleCollector(Set set) {
        super(set);
        this.extras = new Bundle();
    }

    @Override
    public final synchronized void putBundle(Bundle newExtras, String str) {
        this.extras.putAll(newExtras);
        notifyReady(App.FLAG_READY);
    }
}
