/*
 * Leaves the subtraction game for the next screen according to the game's ad status: 0 goes
 * straight to the sparkling-star menu, 3 to a ScubaBubbleScreen, and 1 shows an interstitial first
 * and switches to the menu from its callback. Each switch pairs the target with a LoadingScreen
 * built with -1, and any other status changes nothing.
 */
package unnamed;

public final class ConditionalRunnable implements Runnable {

  public final SubtractionGameScreen host;

  public ConditionalRunnable(SubtractionGameScreen host) {
    this.host = host;
  }

  @Override
  public void run() {
    SubtractionGameScreen host = this.host;

    BillingInterface billing = host.context;
    AdsController ads = host.platform;
    MainScreen game = host.game;

    if (game.getAdStatus() == 0)
      game.activityHolder.switchScreen(
          new SparklingStarMenuScreen(game, ads, billing),
          new LoadingScreen(-1, ads, billing, game));
    else if (game.getAdStatus() == 3)
      game.activityHolder.switchScreen(
          new ScubaBubbleScreen(2, ads, billing, game),
          new LoadingScreen(-1, ads, billing, game));
    else if (game.getAdStatus() == 1)
      ads.showInterstitial(new Runnable() {@Override public void run() {
        // The callback reads game, ads and billing from the host again when the ad finishes,
        // rather than reusing the outer locals.
        SubtractionGameScreen host = ConditionalRunnable.this.host;
        MainScreen game = host.game;
        ScreenManager screenManager = game.activityHolder;
        AdsController ads = host.platform;
        BillingInterface billing = host.context;
        SparklingStarMenuScreen sparkling = new SparklingStarMenuScreen(game, ads, billing);
        MainScreen game1 = host.game;
        AdsController ads1 = host.platform;
        BillingInterface billing1 = host.context;
        screenManager.switchScreen(
            sparkling,
            new LoadingScreen(-1, ads1, billing1, game1));
      }});
  }

}
