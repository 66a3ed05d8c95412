package unnamed;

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
        menu.touchActive = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        final String TAG = "IAB";
        App.log.debug(TAG, "--------------------------------------------------");
        App.log.debug(TAG, "isInterstitialLoaded? " + menu.ads.isInterstitialLoaded());
        MainScreen game = menu.game;
        App.log.debug(TAG, "appOpen: " + game.saveManager.appOpened);
        App.log.debug(TAG, "showMidInterstitialAd_RC: " + game.midInterstitialRc);
        App.log.debug(TAG, "getMainLessonsDelay: " + game.mainLessonsDelay);
        // Interstitial delay expressed in time units; integer cast truncates, for example 90.0 /
        // 60.0 logs 1.
        App.log.debug(TAG, "getDelayBetweenInterstitial: " + (int) (game.adMasterDelay / game.adTimeUnit));

        menu.touchActive = false;

        ProductCatalog productCatalog = ((AndroidLauncher) menu.platformLauncher).skuConfig;
        App.log.info(TAG, "---- ANDROID PRODUCTS ----");
        App.log.debug(TAG, "SKU_PREMIUM: " + productCatalog.skuPremium);
        App.log.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY: " + productCatalog.skuPremiumMonthly);
        App.log.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY: " + productCatalog.skuPremiumYearly);
        App.log.debug(TAG, "SKU_CERDAS: " + productCatalog.skuCerdas);
        App.log.debug(TAG, "SKU_ANIMAL: " + productCatalog.skuAnimal);
        App.log.info(TAG, "---- IOSPRODUCTS ----");
        App.log.debug(TAG, "SKU_PREMIUM_IOS: " + productCatalog.skuPremiumIos);
        App.log.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_MONTHLY_IOS: " + productCatalog.skuPremiumMonthlyIos);
        App.log.debug(TAG, "SKU_PREMIUM_SUBS_AUTORENEWAL_YEARLY_IOS: " + productCatalog.skuPremiumYearlyIos);

        super.touchUp(event, x, y, pointer, button);
    }
}
