/*
 * Consumes one purchase token through a billing service and reports the outcome only to the
 * listener, while call always returns null. It checks, in order, feature support, a non-empty
 * token and the client's n flag. Each failing check logs a code through t and hands the listener a
 * preset result. Otherwise it calls consumePurchase with the package name and version extras and
 * turns the returned Bundle into the listener's result.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class ConsumePurchaseTask implements Callable {
   public final com.android.billingclient.api.b billingClient;
   public final ConsumeListener listener;
   public final PurchaseInfo purchaseInfo;

   public ConsumePurchaseTask(com.android.billingclient.api.b billingClient, ConsumeListener listener, PurchaseInfo purchaseInfo) {
      this.billingClient = billingClient;
      this.listener = listener;
      this.purchaseInfo = purchaseInfo;
   }

   @Override
   public final Object call() {
      Bundle result;
      try {
         // Check order matters: a client lacking the feature reports h.j even when the token is
         // also empty.
         if (!this.billingClient.F(BillingFeatures.CONSUME_PURCHASE)) {
            com.android.billingclient.api.d unavailable = com.android.billingclient.api.h.j;
            this.billingClient.t(2, 3, unavailable);
            this.listener.onResult(unavailable);
            return null;
         }

         if (TextUtils.isEmpty(this.purchaseInfo.purchaseToken)) {
            BillingUtils.logWarn("BillingClient", "Please provide a valid purchase token.");
            com.android.billingclient.api.d invalidToken = com.android.billingclient.api.h.g;
            this.billingClient.t(26, 3, invalidToken);
            this.listener.onResult(invalidToken);
            return null;
         }

         if (!this.billingClient.n) {
            com.android.billingclient.api.d unsupported = com.android.billingclient.api.h.a;
            this.billingClient.t(27, 3, unsupported);
            this.listener.onResult(unsupported);
            return null;
         }

         BillingService service;
         // The service field is read under the client's lock a, and the call below uses this local
         // copy outside the lock.
         synchronized(this.billingClient.a) {
            service = this.billingClient.i;
         }
         // A null service and a DeadObjectException both report h.j through n; they are told apart
         // by the codes 107 and 28.
         if (service == null) {
            this.billingClient.n(this.listener, com.android.billingclient.api.h.j, 107, null);
            return null;
         }

         String packageName = this.billingClient.g.getPackageName();
         String purchaseToken = this.purchaseInfo.purchaseToken;
         String libraryVersion = this.billingClient.d;
         long longValue = this.billingClient.B;
         Bundle params = new Bundle();
         BillingUtils.addVersionExtras(params, libraryVersion, longValue);
         result = service.consumePurchase(packageName, purchaseToken, params);
      } catch (DeadObjectException e) {
         this.billingClient.n(this.listener, com.android.billingclient.api.h.j, 28, e);
         return null;
      } catch (Exception e) {
         this.billingClient.n(this.listener, com.android.billingclient.api.h.h, 28, e);
         return null;
      }

      // Only a completed consumePurchase call reaches here, and the result carries the Bundle's
      // response code and debug message.
      this.listener.onResult(com.android.billingclient.api.h.a(BillingUtils.getResponseCode(result, "BillingClient"), BillingUtils.getDebugMessage(result, "BillingClient")));
      return null;
   }
}
