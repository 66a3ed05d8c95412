/*
 * Turns each measurement event into a bundle of name, timestamp and params, and hands it to the
 * analytics listener with code 3.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.a {
   public final AnalyticsHolder analytics;

   public AnalyticsEventForwarder(AnalyticsHolder analytics) {
      this.analytics = analytics;
   }

   @Override
   public final void a(long timestamp, Bundle bundle, String origin, String name) {
      // Events with no origin, or with a blocked name, are dropped.
      if (origin != null && !EventFilter.blockedEvents.contains(name)) {
         Bundle eventBundle = new Bundle();
         eventBundle.putString("name", name);
         eventBundle.putLong("timestampInMillis", timestamp);
         eventBundle.putBundle("params", bundle);
         this.analytics.listener.onMessageTriggered(3, eventBundle);
      }
   }
}
