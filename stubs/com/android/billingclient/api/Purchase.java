package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's Purchase (com.android.billingclient.api.Purchase), not rebuilt: the
 * products bought and the purchase state. The stand-in billing client makes one only when a test
 * records it (b.addTestPurchase).
 */
public final class Purchase {
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private final List<String> products;
    private final int purchaseState;

    public Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public final List<String> getProducts() {
        return products;
    }

    public final int getPurchaseState() {
        return purchaseState;
    }
}
