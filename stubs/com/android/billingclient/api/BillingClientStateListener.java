package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener (com.android.billingclient.api.BillingClientStateListener), not rebuilt.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
