/*
 * Static helper that calls iy0.h with the context. Any Exception from that call is logged under
 * the "CrashUtils" tag instead of being propagated.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
   public static void addToDropBox(Context context, Throwable e) {
      try {
         iy0.h(context);
      } catch (Exception e1) {
         Log.e("CrashUtils", "Error adding exception to DropBox!", e1);
      }
   }
}
