package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's client (com.android.billingclient.api.BillingClient; the code names
 * it by its short name b), not rebuilt: no store is reached and nothing is ever paid.
 * - startConnection connects at once.
 * - queryProductDetailsAsync answers each product asked for with its id and type (and one offer
 *   token for a subscription); no price is given.
 * - launchBillingFlow starts a flow that ends unpaid: the purchases listener hears USER_CANCELED
 *   with no purchase.
 * - queryPurchasesAsync answers the purchases a test recorded with addTestPurchase, else none.
 * Listeners hear back on the main thread. G() is isReady(), b() is endConnection().
 */
public final class b {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    /**
     * Held statically, so recorded purchases are seen by every client until clearTestPurchases.
     */
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    public b(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Only a test's own call records a purchase; the client never makes one. */
    public static synchronized void addTestPurchase(String productId, String productType) {
        testPurchases.add(new Purchase(Collections.singletonList(productId), Purchase.PURCHASED));
        testPurchaseTypes.add(productType);
    }

    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
        testPurchaseTypes.clear();
    }

    public final void startConnection(BillingClientStateListener listener) {
        connected = true;
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResult.OK, "")));
    }

    public final boolean G() {
        return connected;
    }

    public final void b() {
        connected = false;
    }

    public final void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!connected) {
            main.post(() -> listener.onProductDetailsResponse(new BillingResult(-1, "Service disconnected."), new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetails> details = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.productList) {
                JSONObject json = new JSONObject();
                json.put("productId", product.productId);
                json.put("type", product.productType);
                if (SUBS.equals(product.productType)) {
                    JSONObject offer = new JSONObject();
                    offer.put("offerIdToken", "offer:" + product.productId);
                    json.put("subscriptionOfferDetails", new JSONArray().put(offer));
                }
                details.add(new ProductDetails(json.toString()));
            }
        } catch (JSONException e) {
            main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResult.DEVELOPER_ERROR, e.getMessage()), new ArrayList<>()));
            return;
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResult.OK, ""), details));
    }

    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(-1, "Service disconnected.");
        }
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResult.USER_CANCELED, "The purchase flow ended without payment."), null));
        return new BillingResult(BillingResult.OK, "");
    }

    /**
     * Unlike Play Billing, which reports SERVICE_DISCONNECTED when not connected, this answers
     * without checking the connection.
     */
    public final void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        synchronized (b.class) {
            for (int i = 0; i < testPurchases.size(); i++) {
                if (testPurchaseTypes.get(i).equals(productType)) {
                    owned.add(testPurchases.get(i));
                }
            }
        }
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK, ""), owned));
    }
}
