/*
 * Decides where to navigate after the colors screen, based on the game's ad status. Status 0
 * switches straight to level select. Status 1 first shows an interstitial and switches only in its
 * completion callback. Status 3 opens the scuba-bubble screen or level select, depending on the
 * screen's openScubaBubble flag. Every switch pairs the target with a LoadingScreen built from the
 * same navigator, activity and game.
 */
package unnamed;

public final class AdLoadRunnable implements Runnable {

    public final LearningColorsScreen screen;

    public AdLoadRunnable(LearningColorsScreen learningColorsScreen) {
        this.screen = learningColorsScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LearningColorsScreen learningColorsScreen = this.screen;
        BillingInterface activityHolder = learningColorsScreen.activity;
        AdsController screenNavigator = learningColorsScreen.navigator;
        MainScreen gameApp = learningColorsScreen.game;
        // getAdStatus is read afresh in each test, so a status that changes between calls can
        // select a later branch.
        if (gameApp.getAdStatus() == 0) {
            ScreenManager screenManager = gameApp.activityHolder;
            LevelSelectScreen levelSelectScreen = new LevelSelectScreen(gameApp, screenNavigator, activityHolder);
            screenManager.switchScreen(levelSelectScreen, new LoadingScreen(-1, screenNavigator, activityHolder, gameApp));
        } else if (gameApp.getAdStatus() != 3) {
            if (gameApp.getAdStatus() == 1) {
                // Navigation is deferred to the interstitial's callback, so the screen changes
                // only once the ad flow hands control back.
                screenNavigator.showInterstitial(new Runnable() {

                    @Override
                    public final void run() {
                        LearningColorsScreen learningColorsScreen = AdLoadRunnable.this.screen;
                        ScreenManager screenManager = learningColorsScreen.game.activityHolder;
                        AdsController screenNavigator = learningColorsScreen.navigator;
                        BillingInterface activityHolder = learningColorsScreen.activity;
                        // Reads the fields again through the outer instance when the callback runs
                        // rather than reusing the locals captured earlier.
                        screenManager.switchScreen(new LevelSelectScreen(learningColorsScreen.game, screenNavigator, activityHolder), new LoadingScreen(-1, AdLoadRunnable.this.screen.navigator, AdLoadRunnable.this.screen.activity, AdLoadRunnable.this.screen.game));
                    }
                });
            }
        } else if (learningColorsScreen.openScubaBubble) {
            // Returns at once; the level-select branch below is the alternative when
            // openScubaBubble is false.
            gameApp.activityHolder.switchScreen(new ScubaBubbleScreen(1, screenNavigator, activityHolder, gameApp), new LoadingScreen(-1, screenNavigator, activityHolder, gameApp));
            return;
        } else {
            gameApp.activityHolder.switchScreen(new LevelSelectScreen(gameApp, screenNavigator, activityHolder), new LoadingScreen(-1, screenNavigator, activityHolder, gameApp));
        }
    }
}
