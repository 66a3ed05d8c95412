package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api.BillingFlowParams),
 * not rebuilt: the fields the code sets (a: the product JSON names a package, b: the subscription
 * update params, c: the product details params, d: the SKU details list of the old API).
 */
public final class BillingFlowParams {
    public boolean a;
    public SubscriptionUpdateParams b;
    public List c;
    public ArrayList d;

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public final Builder setProductDetails(ProductDetails productDetails) {
                this.a = productDetails;
                return this;
            }

            /**
             * Unlike Play Billing, no offer token is set or required for subscriptions.
             */
            public final ProductDetailsParams build() {
                if (a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(this);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
    }
}
