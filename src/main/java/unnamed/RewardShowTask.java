package unnamed;

import com.badlogic.gdx.audio.Sound;

/**
 * Reward step of a right answer in the addition game: the backdrop, the sound toggle and the
 * sunburst come up and, while the toggle's flag is on, the yay sound plays.
 */
public final class RewardShowTask implements Runnable {
    public final GameScreen2 screen;

    public RewardShowTask(GameScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameScreen2 screen = this.screen;
        MainScreen game = screen.game;
        screen.whiteFrame.setScale(1.0f);
        screen.soundToggleButton.setScale(1.0f);
        screen.sunburst.setScale(0.9f);
        // The flag is checked first, so the lookup is skipped when it is off; the sound plays only
        // if already loaded.
        if (screen.helpToggled && AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game,
                game.assets.assetManager, Sound.class)) {
            AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/yay", game,
                    game.assets.assetManager, Sound.class).play();
        }
    }
}
