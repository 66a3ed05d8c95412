/*
 * Decides whether the installed Play Store package is new enough by comparing its versionCode with
 * a fixed minimum; any exception while reading the package info is logged and counted as
 * unsupported.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PlayStoreVersionChecker {
   public PlayStoreVersionChecker(ServerSession appContext) {
      this.appContext = appContext.appContext;
   }

   public final boolean isPlayStoreVersionSupported() {
      AppContext app = this.appContext;
      int versionCode;
      try {
         Context context = app.context;
         PackageInfoSource source = PackageInfoSource.of(context);
         PackageInfo info = source.getPackageInfo(128, "com.android.vending");
         versionCode = info.versionCode;
      } catch (Exception e) {
         ServiceLogger logger = app.logger;
         AppContext.checkInitialized(logger);
         logger.errorChannel.report(e, "Failed to retrieve Play Store version for Install Referrer");
         return false;
      }

      // A version exactly equal to the threshold counts as supported.
      return versionCode >= 80837300;
   }

   public final AppContext appContext;
}
