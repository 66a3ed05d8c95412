package unnamed;

import com.badlogic.gdx.audio.Sound;

/**
 * Runs 0.6 s into a right answer of the division game: the celebration backdrop, the sound
 * button and the sunburst appear, and "yay" plays while sound is on and the clip is loaded.
 */
public final class DelayedScoreRunnable implements Runnable {
    public final int kind;
    public final BalloonMathScreen screen;

    public DelayedScoreRunnable(int kind, BalloonMathScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        BalloonMathScreen screen = this.screen;
        MainScreen game = screen.game;
        // The scales are set at once, not animated, and the sunburst stays at 0.9.
        screen.frameBackground.setScale(1.0F);
        screen.soundToggle.setScale(1.0F);
        screen.sunburst.setScale(0.9F);
        if (screen.soundOn) {
            // Checked before create so the sound plays only once it is loaded; each call gets a
            // fresh builder because the path is appended to it.
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class)) {
                AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class).play();
            }
        }
    }
}
