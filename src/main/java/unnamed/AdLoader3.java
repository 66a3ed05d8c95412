/*
 * Checks its arguments and that it runs on the main thread, then loads an ad for one unit. When
 * two flags both read true the load goes to a background executor; otherwise it runs at once
 * through a new holder. Subclasses supply a delegate and accept an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoader3 {
  public static void loadAd(Context ctx, String adUnit, AdRequest listener, AdLoadCallback cb) {
    Preconditions.checkNotNull(ctx, "Context cannot be null.");
    Preconditions.checkNotNull(adUnit, "AdUnitId cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    // Runs before the flag reads below.
    FeatureFlags.initialize(ctx);
    boolean bfr = ((Boolean) AdFlags.loadInBackground.get()).booleanValue();
    if (bfr) {
      BooleanFlag booleanFlag = FeatureFlags.loadInBackgroundFlag;
      if (((Boolean) ConfigHolder5.instance.flagStore.read(booleanFlag)).booleanValue()) {
        AdExecutor.background.execute(new AdLoadTask(ctx, adUnit, listener, cb));
        return;
      }
    }
    AdHolder ah = new AdHolder(ctx, adUnit);
    ah.loadAd(listener.requestData, cb);
  }

  public abstract AdDelegate getAdDelegate();

  public abstract void attachActivity(Activity paramActivity);
}
