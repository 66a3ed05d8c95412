/*
 * Wraps one purchase record, given as a JSON string and its signature, and parses the JSON once in
 * the constructor. The purchase state, acknowledgement and product-id queries are then answered
 * from that parsed object. Equality and hashing use the raw strings instead.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject jsonObject;

    /**
     * Parsing here means a malformed string fails with JSONException at construction, before any
     * accessor can run.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject jSONObject = new JSONObject(originalJson);
        this.jsonObject = jSONObject;
        int counter = StaticIntHolder.value;
        Object[] entries = StaticArrayHolder.values;
    }

    public final int getPurchaseState() {
        // A stored purchaseState of 4 maps to 2. Any other value, or a missing key (read as 1),
        // maps to 1.
        if (!(this.jsonObject.optInt("purchaseState", 1) != 4)) {
            return 2;
        }
        return 1;
    }

    public final boolean isAcknowledged() {
        // A record without the key counts as acknowledged.
        return this.jsonObject.optBoolean("acknowledged", true);
    }

    public final ArrayList getProductIds() {
        ArrayList productIdsArrayList = new ArrayList();
        JSONObject jSONObject = this.jsonObject;
        // A productIds array takes precedence over a single productId. For example,
        // {"productId":"a"} gives [a], and a record with neither key gives an empty list.
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    productIdsArrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            productIdsArrayList.add(jSONObject.optString("productId"));
        }
        return productIdsArrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        if (TextUtils.equals(this.originalJson, purchase.originalJson)) {
            if (TextUtils.equals(this.signature, purchase.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing only the JSON agrees with equals, because purchases that are equal always share
        // originalJson.
        int hashCode = this.originalJson.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.originalJson));
    }
}
