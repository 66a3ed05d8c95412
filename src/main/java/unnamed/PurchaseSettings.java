package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The purchase record kept on the device (game.purchaseSettings), read by the main menu on
 * platform type 2: purchased "1" once a restore reported a purchase, prefs the record's state,
 * and the store's purchase token. The premium check itself stays launcher.skuConfig.isPremium.
 */
public final class PurchaseSettings {
    public String purchased;
    public String prefs;
    public final PurchaseSettings preferences = this;
    public final Preferences store;

    public PurchaseSettings() {
        store = Gdx.app.getPreferences("ltrwb.purchase");
        // The "0" defaults apply when no purchase or state has been written yet.
        purchased = store.getString("PURCHASED", "0");
        prefs = store.getString("PREFS", "0");
    }

    public final void setPurchaseToken(String token) {
        store.putString("PURCHASETOKEN", token);
        // Flushed right away, so the token is kept even if save() is never called.
        store.flush();
    }

    /**
     * Writes both fields and flushes; the stored token is left as it is.
     */
    public final void save() {
        store.putString("PURCHASED", purchased);
        store.putString("PREFS", prefs);
        store.flush();
    }
}
