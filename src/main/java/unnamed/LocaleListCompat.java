/*
 * Returns the LocaleList of a Configuration by calling its getLocales method directly.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleListCompat {
   
   public static LocaleList getLocales(final Configuration configuration) {
      return configuration.getLocales();
   }
}
