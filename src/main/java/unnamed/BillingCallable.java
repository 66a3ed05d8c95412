/*
 * Asks the connected billing service for a buy-intent bundle that carries extra parameters, and
 * runs as a Callable. The service reference is read under the client's lock. Every failure becomes
 * a result bundle rather than an exception: a missing service gives code 107, and a dead binder or
 * any other exception gives code 5, each with its own error object.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {
    public final com.android.billingclient.api.b client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extraParams;

    public BillingCallable(final com.android.billingclient.api.b client, final int apiVersion, final String productId, final String productType, final com.android.billingclient.api.c params, final Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        final com.android.billingclient.api.b client = this.client;
        final int apiVersion = this.apiVersion;
        final String productId = this.productId;
        final String productType = this.productType;
        final Bundle extraParams = this.extraParams;
        try {
            // The lock guards only the read of the service field. The remote call runs outside it,
            // so a slow binder call never holds the client's lock.
            final Object lock = client.a;
            final BillingService service;
            synchronized (lock) {
                service = client.i;
            }
            if (service == null) {
                return BillingBundles.forResult(107, com.android.billingclient.api.h.j);
            }
            return service.getBuyIntentExtraParams(apiVersion, client.g.getPackageName(), productId, productType, extraParams);
        } catch (DeadObjectException ex) {
            final com.android.billingclient.api.d error = com.android.billingclient.api.h.j;
            final String details = ErrorDetails.describe(ex);
            final Bundle result = BillingBundles.forResult(5, error);
            // ErrorDetails may return null, and then the bundle carries no ADDITIONAL_LOG_DETAILS
            // entry.
            if (details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            return result;
        } catch (Exception ex2) {
            final com.android.billingclient.api.d error2 = com.android.billingclient.api.h.h;
            final String details2 = ErrorDetails.describe(ex2);
            final Bundle result2 = BillingBundles.forResult(5, error2);
            if (details2 != null) {
                result2.putString("ADDITIONAL_LOG_DETAILS", details2);
            }
            return result2;
        }
    }

}
