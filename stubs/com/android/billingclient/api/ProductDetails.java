package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (com.android.billingclient.api.ProductDetails), not
 * rebuilt: read from the product's JSON (field b). j holds the subscription offers (null for a
 * one-time product), each with its offer token (field a).
 */
public final class ProductDetails {
    public final String a;
    public final JSONObject b;
    public final List<SubscriptionOfferDetails> j;

    public ProductDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.j = null;
        } else {
            ArrayList<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.j = list;
        }
    }

    public final String getProductId() {
        return b.optString("productId");
    }

    public final String getProductType() {
        return b.optString("type");
    }

    /** The formatted price of a one-time product, or "" when the store gave none. */
    public final String getFormattedPrice() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? "" : offer.optString("formattedPrice");
    }

    public static final class SubscriptionOfferDetails {
        public final String a;

        SubscriptionOfferDetails(JSONObject json) {
            this.a = json.optString("offerIdToken");
        }
    }
}
