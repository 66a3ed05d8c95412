package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.badlogic.gdx.Gdx;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of Play Billing. It connects the billing client, queries the product details
 * the launcher's purchase() needs, runs work once connected, and records what the store reports
 * as bought in the ProductCatalog (skuConfig), whose isPremium is the premium check. The game
 * hears of a restore through activity code 8017.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final AndroidLauncher launcher;
    public final ProductCatalog skuConfig;
    public final MainScreen settings;
    public com.android.billingclient.api.b billingClient;
    public ProductDetails premiumDetails;
    public ProductDetails cerdasDetails;
    public ProductDetails animalsDetails;
    public ProductDetails monthlyDetails;
    public ProductDetails yearlyDetails;
    public boolean pending;
    public boolean verifying;
    public final ArrayList<Runnable> whenConnected = new ArrayList<>();

    public BillingManager(AndroidLauncher launcher, ProductCatalog skuConfig, MainScreen settings) {
        this.launcher = launcher;
        this.skuConfig = skuConfig;
        this.settings = settings;
        // The connection starts here, and onBillingSetupFinished reports its result later,
        // possibly after work has been queued.
        this.billingClient = new com.android.billingclient.api.b(launcher, this);
        this.billingClient.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // On failure the queued work stays in whenConnected and runs after a later successful
        // connection.
        if (result.getResponseCode() != BillingResult.OK) {
            launcher.logBillingResponse(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        // A copy is run because a queued task may call runWhenConnected, which can add to
        // whenConnected while it is being iterated.
        ArrayList<Runnable> queued = new ArrayList<>(whenConnected);
        whenConnected.clear();
        for (Runnable r : queued) {
            r.run();
        }
        // Each of these goes through runWhenConnected and, now that the client is connected, runs
        // at once.
        querySkuDetails();
        querySubscriptionDetails();
        restorePurchases(false);
        refreshPurchases(false);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Nothing reconnects here; the next runWhenConnected call starts a new connection.
        Log.e("IAB", "onBillingServiceDisconnected");
    }

    /** Runs r at once while connected; otherwise connects first and runs it once connected. */
    public final void runWhenConnected(Runnable r) {
        if (billingClient != null && billingClient.G()) {
            r.run();
            return;
        }
        // Each call made while disconnected queues r and starts another connection attempt; every
        // queued task runs on the next success.
        whenConnected.add(r);
        if (billingClient == null) {
            billingClient = new com.android.billingclient.api.b(launcher, this);
        }
        billingClient.startConnection(this);
    }

    /** The one-time products: premium, sku_cerdas and sku_animals. */
    public final void querySkuDetails() {
        queryDetails(com.android.billingclient.api.b.INAPP, "premium", "sku_cerdas", "sku_animals");
    }

    /** The subscriptions: monthly and yearly premium. */
    public final void querySubscriptionDetails() {
        queryDetails(com.android.billingclient.api.b.SUBS, "premium_subs_autorenewal_monthly", "premium_subs_autorenewal_yearly");
    }

    private void queryDetails(String productType, String... productIds) {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new QueryProductDetailsParams.Product(id, productType));
        }
        runWhenConnected(() -> billingClient.queryProductDetailsAsync(new QueryProductDetailsParams(products), (result, details) -> {
            if (result.getResponseCode() != BillingResult.OK) {
                Log.e("IAB", "queryProductDetails: " + result.getResponseCode() + " " + result.getDebugMessage());
                return;
            }
            for (ProductDetails d : details) {
                storeDetails(d);
            }
        }));
    }

    private void storeDetails(ProductDetails details) {
        String id = details.getProductId();
        String price = details.getFormattedPrice();
        if (id.equals("premium")) {
            premiumDetails = details;
            // An empty price leaves the previous title in place. Ids not listed here are ignored.
            if (!price.isEmpty()) skuConfig.premiumTitle = price;
        } else if (id.equals("sku_cerdas")) {
            cerdasDetails = details;
            if (!price.isEmpty()) skuConfig.cerdasTitle = price;
        } else if (id.equals("sku_animals")) {
            animalsDetails = details;
            if (!price.isEmpty()) skuConfig.animalsTitle = price;
        } else if (id.equals("premium_subs_autorenewal_monthly")) {
            monthlyDetails = details;
            if (!price.isEmpty()) skuConfig.monthlySubTitle = price;
        } else if (id.equals("premium_subs_autorenewal_yearly")) {
            yearlyDetails = details;
            if (!price.isEmpty()) skuConfig.yearlySubTitle = price;
        }
    }

    /** Asks the store for the one-time products bought; reportToGame sends code 8017 after. */
    public final void restorePurchases(boolean reportToGame) {
        queryPurchases(com.android.billingclient.api.b.INAPP, reportToGame);
    }

    /** Asks the store for the subscriptions held; reportToGame sends code 8017 after. */
    public final void refreshPurchases(boolean reportToGame) {
        queryPurchases(com.android.billingclient.api.b.SUBS, reportToGame);
    }

    private void queryPurchases(String productType, boolean reportToGame) {
        runWhenConnected(() -> billingClient.queryPurchasesAsync(productType, (result, purchases) -> {
            if (result.getResponseCode() == BillingResult.OK) {
                // A failed query leaves the catalog unchanged.
                recordPurchases(purchases);
            }
            if (reportToGame) {
                // Sent whether or not the query succeeded. It is posted so that it reaches the
                // game on the render thread.
                Gdx.app.postRunnable(() -> settings.sendActivityCode(8017));
            }
        }));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Every result, including cancels and errors, ends the pending and verifying state.
        pending = false;
        verifying = false;
        if (result.getResponseCode() == BillingResult.OK && purchases != null) {
            recordPurchases(purchases);
            return;
        }
        Log.e("IAB", "onPurchasesUpdated: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /** Marks in the catalog every product of a completed purchase as owned. */
    private void recordPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Purchases in any other state are skipped until the store reports them as purchased.
            if (purchase.getPurchaseState() != Purchase.PURCHASED) {
                continue;
            }
            // One purchase can carry several products, and each is marked.
            for (String id : purchase.getProducts()) {
                // Flags are only ever set to true here; nothing in this class clears one.
                if (id.equals("premium")) skuConfig.premiumOwned = true;
                if (id.equals("sku_cerdas")) skuConfig.cerdasOwned = true;
                if (id.equals("sku_animals")) skuConfig.animalsOwned = true;
                if (id.equals("premium_subs_autorenewal_monthly")) skuConfig.monthlySubOwned = true;
                if (id.equals("premium_subs_autorenewal_yearly")) skuConfig.yearlySubOwned = true;
            }
        }
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final void setVerifying(boolean verifying) {
        this.verifying = verifying;
    }
}
