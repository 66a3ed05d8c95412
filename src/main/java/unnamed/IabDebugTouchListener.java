/*
 * Logs ad and purchase state for the star button and marks a press in progress. touchDown sets
 * touchActive, which the about and credits listeners read to decide whether to add their admin
 * tab. touchUp dumps the ad timings and the owned products for both product groups to the log,
 * then clears the flag.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Touch listener that logs the ad and in-app billing state on release.
 */
public final class IabDebugTouchListener extends ClickListener {

    public final MainMenuState menu;

    public IabDebugTouchListener(MainMenuState so) {
        this.menu = so;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The flag is set on every press, whatever the pointer.
        menu.touchActive = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        final String TAG = "IAB";
        // Gdx.app.debug output appears only when the application's log level is debug. The two
        // section headers use log, which prints at info level.
        Gdx.app.debug(TAG, "--------------------------------------------------");
        Gdx.app.debug(TAG, "isInterstitialLoaded? " + menu.ads.isInterstitialLoaded());
        MainScreen game = menu.game;
        Gdx.app.debug(TAG, "appOpen: " + game.settings.appOpened);
        Gdx.app.debug(TAG, "showMidInterstitialAd_RC: " + game.showMidInterstitial);
        Gdx.app.debug(TAG, "getMainLessonsDelay: " + game.lessonDelay);
        // The delay is divided by adTimeUnit and truncated to an int; for example, 90000 / 1000
        // gives 90.
        Gdx.app.debug(TAG, "getDelayBetweenInterstitial: " + (int) (game.adMasterDelay / game.adTimeUnit));

        // Cleared before the product dump, so touchActive is false again once the release has been
        // handled.
        menu.touchActive = false;

        // The cast throws ClassCastException when the billing interface is not an AndroidLauncher.
        ProductCatalog productCatalog = ((AndroidLauncher) menu.platformLauncher).skuConfig;
        Gdx.app.log(TAG, "---- ANDROID PRODUCTS ----");
        Gdx.app.debug(TAG, "SKU_PREMIUM: " + productCatalog.premiumOwned);
        Gdx.app.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY: " + productCatalog.monthlySubOwned);
        Gdx.app.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY: " + productCatalog.yearlySubOwned);
        Gdx.app.debug(TAG, "SKU_CERDAS: " + productCatalog.cerdasOwned);
        Gdx.app.debug(TAG, "SKU_ANIMAL: " + productCatalog.animalsOwned);
        Gdx.app.log(TAG, "---- IOSPRODUCTS ----");
        Gdx.app.debug(TAG, "SKU_PREMIUM_IOS: " + productCatalog.proVersionOwned);
        Gdx.app.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY_IOS: " + productCatalog.monthlyIdOwned);
        Gdx.app.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY_IOS: " + productCatalog.yearlyIdOwned);

        super.touchUp(event, x, y, pointer, button);
    }
}
