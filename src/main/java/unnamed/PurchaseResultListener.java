/*
 * Handles a billing result by passing it to the purchase handler with a fresh PurchaseList. That
 * list is always built here from two empty lists and the value 1.
 */
package unnamed;

import java.util.ArrayList;

public final class PurchaseResultListener implements ResultConsumer {

    public final PurchaseHandler purchaseHandler;

    public PurchaseResultListener(final PurchaseHandler purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }

    @Override
    public final void accept(final Object o) {

        final com.android.billingclient.api.d billingResult = (com.android.billingclient.api.d) o;

        final PurchaseList purchasesList = new PurchaseList(new ArrayList<>(), 1, new ArrayList<>());
        this.purchaseHandler.onPurchasesResult(billingResult, purchasesList);
    }
}
