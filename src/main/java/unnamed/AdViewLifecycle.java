/*
 * Relays host lifecycle callbacks to a wrapped ad listener. Pause and resume pass straight
 * through, and destroy calls the wrapper's destroy. Each callback ignores its Context argument and
 * does nothing when the wrapper is null.
 */
package unnamed;

import android.content.Context;

public final class AdViewLifecycle implements LifecycleListener {
    public final AdListenerWrapper adView;

    public AdViewLifecycle(AdListenerWrapper adView) {
        this.adView = adView;
    }

    @Override
    public final void onPause(Context context) {
        AdListenerWrapper adView = this.adView;

        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public final void onResume(Context context) {
        AdListenerWrapper adView = this.adView;
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public final void onDestroy(Context context) {
        AdListenerWrapper adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }
}
