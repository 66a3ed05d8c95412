/*
 * Queries the billing client for in-app purchases and turns the result into ownership flags. For
 * each SKU named premium, sku_cerdas or sku_animals, it acknowledges purchased but unacknowledged
 * entries and checks the signature against the manager's license key. It then sets or clears the
 * matching owned flag, and unlocks a feature unless only restoring. Afterwards a main-thread task
 * refreshes the game bridge and, when not only restoring, sends it message 9 with the status text.
 * When g returns null, the listener still runs with an error result and an empty list.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class BillingPurchaseRestorer implements Runnable {
    public final BillingManager manager;
    /**
     * When true, verified purchases only set flags: no unlock calls are made and no message 9 is
     * sent after the refresh.
     */
    public final boolean restoreOnly;

    public BillingPurchaseRestorer(BillingManager billingManager, boolean z) {
        this.manager = billingManager;
        this.restoreOnly = z;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.b billingClient = this.manager.billingClient;
        // Receives the query outcome, including the error path at the end of run(), so the
        // main-thread refresh below runs in both cases.
        PurchasesListener listener = new PurchasesListener() {
            @Override
            public final void onPurchasesResponse(com.android.billingclient.api.d result, List<PurchaseRecord> list) {
                boolean restoreOnly = BillingPurchaseRestorer.this.restoreOnly;
                BillingManager billingManager = BillingPurchaseRestorer.this.manager;
                // Response code 0 means success. Any other code skips all purchase handling and
                // only logs field c of the result, but the refresh task is still posted.
                int i = result.a;
                if (i == 0) {
                    // A purchase may carry several SKUs, and each SKU is tested against all three
                    // names, so one purchase can set more than one flag.
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        for (int i3 = 0; i3 < ((PurchaseRecord) list.get(i2)).getSkus().size(); i3++) {
                            String str = (String) ((PurchaseRecord) list.get(i2)).getSkus().get(i3);
                            StringBuilder sb = new StringBuilder();
                            sb.append("****queryPuchases() | purchasesList.get(i).getSignature(): ");
                            PurchaseRecord purchase = (PurchaseRecord) list.get(i2);
                            sb.append(purchase.purchaseData);
                            Log.i("", sb.toString());
                            // The purchase token is a credential and is not written to the log.
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("****queryPuchases() | purchasesList.get(i).getPurchaseToken(): ");
                            sb2.append("[redacted]");
                            Log.i("", sb2.toString());
                            Log.i("", "****queryPuchases() | purchasesList.get(i).getPurchaseTime(): " + ((PurchaseRecord) list.get(i2)).json.optLong("purchaseTime"));
                            Log.i("", "****queryPuchases() | purchasesList.get(i).getSkus().size(): " + ((PurchaseRecord) list.get(i2)).getSkus().size());
                            // The comparison ignores case, so "Premium" or "PREMIUM" also match.
                            if (str.equalsIgnoreCase("premium")) {
                                // Only purchase state 1 without acknowledgement triggers
                                // acknowledge(). The already-acknowledged branch does nothing
                                // beyond a null check on flags.
                                if (!((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    Log.i("", "****queryPuchases() | acknowledging pending SKU_PREMIUM acknowledge****");
                                    billingManager.acknowledge((PurchaseRecord) list.get(i2));
                                } else if (((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    billingManager.flags.getClass();
                                }
                                BillingHelper helper = billingManager.helper;
                                String licenseKey = billingManager.getLicenseKey();
                                String purchaseData = ((PurchaseRecord) list.get(i2)).purchaseData;
                                String signature = ((PurchaseRecord) list.get(i2)).signature;
                                helper.getClass();
                                // Verification runs for every matching SKU whatever its purchase
                                // state or acknowledgement, using the manager's license key with
                                // this record's data and signature.
                                if (BillingHelper.verifyPurchase(licenseKey, purchaseData, signature)) {
                                    // appVariant 2 selects the pro flag; any other variant selects
                                    // the premium flag. A failed check clears the same flag, so
                                    // within one list the last record for a SKU decides the final
                                    // value.
                                    if (billingManager.activity.appVariant == 2) {
                                        billingManager.flags.proVersionOwned = true;
                                    } else {
                                        billingManager.flags.premiumOwned = true;
                                    }
                                    // Unlocking happens only on a full purchase flow; a restore
                                    // leaves the flags as the only effect.
                                    if (!restoreOnly) {
                                        billingManager.helper.unlock("premiumVersionActiveForever");
                                    }
                                } else if (billingManager.activity.appVariant == 2) {
                                    billingManager.flags.proVersionOwned = false;
                                } else {
                                    billingManager.flags.premiumOwned = false;
                                }
                            }
                            // Same acknowledge, verify and flag steps as for premium, using the
                            // cerdas flags and the ExtraBooks unlock key.
                            if (str.equalsIgnoreCase("sku_cerdas")) {
                                if (!((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    Log.i("", "****queryPuchases() | acknowledging pending SKU_CERDAS acknowledge****");
                                    billingManager.acknowledge((PurchaseRecord) list.get(i2));
                                } else if (((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    billingManager.flags.getClass();
                                }
                                BillingHelper helper2 = billingManager.helper;
                                String licenseKey2 = billingManager.getLicenseKey();
                                String purchaseData2 = ((PurchaseRecord) list.get(i2)).purchaseData;
                                String signature2 = ((PurchaseRecord) list.get(i2)).signature;
                                helper2.getClass();
                                if (BillingHelper.verifyPurchase(licenseKey2, purchaseData2, signature2)) {
                                    if (billingManager.activity.appVariant == 2) {
                                        billingManager.flags.cerdasIdOwned = true;
                                    } else {
                                        billingManager.flags.cerdasOwned = true;
                                    }
                                    if (!restoreOnly) {
                                        billingManager.helper.unlock("ExtraBooks");
                                    }
                                } else if (billingManager.activity.appVariant == 2) {
                                    billingManager.flags.cerdasIdOwned = false;
                                } else {
                                    billingManager.flags.cerdasOwned = false;
                                }
                            }
                            // Same steps again for the animals SKU, using the animal flags and the
                            // ExtraAnimals unlock key.
                            if (str.equalsIgnoreCase("sku_animals")) {
                                if (!((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    Log.i("", "****queryPuchases() | acknowledging pending SKU_ANIMAL acknowledge****");
                                    billingManager.acknowledge((PurchaseRecord) list.get(i2));
                                } else if (((PurchaseRecord) list.get(i2)).isAcknowledged() && ((PurchaseRecord) list.get(i2)).getPurchaseState() == 1) {
                                    billingManager.flags.getClass();
                                }
                                BillingHelper helper3 = billingManager.helper;
                                String licenseKey3 = billingManager.getLicenseKey();
                                String purchaseData3 = ((PurchaseRecord) list.get(i2)).purchaseData;
                                String signature3 = ((PurchaseRecord) list.get(i2)).signature;
                                helper3.getClass();
                                if (BillingHelper.verifyPurchase(licenseKey3, purchaseData3, signature3)) {
                                    if (billingManager.activity.appVariant == 2) {
                                        billingManager.flags.animalIdOwned = true;
                                    } else {
                                        billingManager.flags.animalsOwned = true;
                                    }
                                    if (!restoreOnly) {
                                        billingManager.helper.unlock("ExtraAnimals");
                                    }
                                } else if (billingManager.activity.appVariant == 2) {
                                    billingManager.flags.animalIdOwned = false;
                                } else {
                                    billingManager.flags.animalsOwned = false;
                                }
                            }
                        }
                    }
                } else {
                    Log.e("", "Problem getting purchases: " + result.c);
                }
                // Posted only after every purchase has been processed, so the bridge sees all flag
                // changes from this query when it refreshes.
                billingManager.activity.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        System.out.println("BillingManager handleRestore");
                        Log.i("", "BillingManager handleRestore INAPP");
                        BillingPurchaseRestorer restorer = BillingPurchaseRestorer.this;
                        restorer.manager.activity.getGameBridge();
                        Log.i("", "BillingManager handleRestore INAPP 123c3");
                        restorer.manager.activity.getGameBridge().refresh();
                        // A restore stops after the refresh. Otherwise the bridge also receives
                        // message 9 carrying the status text with surrounding whitespace trimmed.
                        if (restorer.restoreOnly) {
                            return;
                        }
                        restorer.manager.activity.getGameBridge().send(9, restorer.manager.activity.statusText.toString().trim());
                    }
                });
            }
        };
        // Throws NullPointerException here if the manager holds no billing client, before any
        // query is scheduled.
        billingClient.getClass();
        String str = "inapp";
        // Schedules the purchase query with a 30000 ms timeout task. A null return from g makes
        // this method build an error result, report it through t with 25 and 9, and call the
        // listener directly with an empty list.
        if (com.android.billingclient.api.b.g(new QueryPurchasesTask(billingClient, listener, str), 30000L, new QueryTimeoutTask(billingClient, 0, listener), billingClient.h(), billingClient.f()) == null) {
            com.android.billingclient.api.d error = billingClient.k();
            billingClient.t(25, 9, error);
            ReadOnlyListIterator iterator = ImmutableListSupport.EMPTY_ITERATOR;
            listener.onPurchasesResponse(error, ArrayBackedList.EMPTY);
        }
    }
}
