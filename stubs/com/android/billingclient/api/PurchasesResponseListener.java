package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener (com.android.billingclient.api.PurchasesResponseListener), not rebuilt.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
