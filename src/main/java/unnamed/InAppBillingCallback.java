/*
 * Binder stub for the billing-initialize callback. It keeps the client, listener, flag and request
 * code it was built with.
 */
package unnamed;

public final class InAppBillingCallback extends AidlStub {
    public final com.android.billingclient.api.b billingClient;
    public final Boolean enabled;
    public final BillingListener listener;
    public final int requestCode;

    public InAppBillingCallback(com.android.billingclient.api.b client, BillingListener listener, Boolean enabled, int requestCode) {
        // This descriptor is the interface token incoming transactions must carry.
        super("com.android.vending.billing.IInAppBillingInitializeCallback");
        this.billingClient = client;
        this.listener = listener;
        this.enabled = enabled;
        this.requestCode = requestCode;
    }

    /**
     * Uses the listener passed in, not the stored field. It calls the client's B(0) first, then
     * reportResult, whose argument order differs from this method's, then complete.
     */
    public final void dispatchResult(BillingListener viewControllerSettings, com.android.billingclient.api.d iabResult, int code, boolean flag, String message, int extraCode) {
        this.billingClient.B(0);
        viewControllerSettings.reportResult(iabResult, code, message, flag, extraCode);
        viewControllerSettings.complete(iabResult);
    }
}
