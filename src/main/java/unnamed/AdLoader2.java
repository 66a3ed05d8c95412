/*
 * Starts an ad load for an ad unit id on the main thread, then either hands the work to a
 * background executor as an AdLoadTask or runs an AdLoadRequest inline. Subclasses expose the
 * loaded ad's delegate and show it in an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoader2
{
    public static void loadAd(final Context context, final String str, final AdLoadListener adListener, final AdLoadCallback callback) {
        ArgumentChecks.requireNonNull(context, "Context cannot be null.");
        ArgumentChecks.requireNonNull(str, "adUnitId cannot be null.");
        ArgumentChecks.requireMainThread("#008 Must be called on the main UI thread.");
        final Context context2 = context;
        FeatureFlags.initialize(context2);
        // Background loading needs both flags to be true. The inline path reads
        // adListener.request, so it throws on a null listener.
        if (((Boolean)AdFlags.backgroundLoading.get()).booleanValue() && ((Boolean)ConfigHolder5.instance.flags.get(FeatureFlags.LOAD_AD_IN_BACKGROUND)).booleanValue()) {
            AdExecutor.background.execute(new AdLoadTask(context2, str, adListener, callback));
            return;
        }
        new AdLoadRequest(context2, str, adListener.request, callback).load();
    }

    public abstract AdDelegate getDelegate();

    public abstract void showAd(final Activity activity);

    public abstract static class LoadParams extends CallbackBase
    {
        public LoadParams(final int n) {
            super(n);
        }
    }
}
