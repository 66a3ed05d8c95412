package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams
 * (com.android.billingclient.api.QueryProductDetailsParams), not rebuilt: the products asked for.
 */
public final class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
