package unnamed;

import com.badlogic.gdx.audio.Sound;

/**
 * Merged runnable (R8 lambda group) of the game: run() switches on the kind and calls back into the
 * target. Kind 7: the offline screen's countdown (ScubaBubbleScreen), once a second: counts down,
 * and at 0 hides the timer and shows the back button. Kind 3: half way through Santa's slide
 * across the screen (SantaActor), his "ho ho" sound, which SantaActor loads for it.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                ScubaBubbleScreen screen = (ScubaBubbleScreen) target;
                // The counter never goes below 0.
                if (screen.counter > 0) {
                    screen.counter--;
                    screen.timerLabel.setText(String.valueOf(screen.counter));
                }
                // This is checked after the decrement, so the tick that reaches 0 already hides
                // the timer. Later ticks repeat the same hide.
                if (screen.counter <= 0) {
                    screen.timerLabel.clearActions();
                    screen.timerLabel.setVisible(false);
                    screen.timerImage.setVisible(false);
                    screen.backButton.setVisible(true);
                }
                return;
            }
            case 3: {
                SantaActor santa = (SantaActor) target;
                MainScreen game = santa.game;
                // The path is the game's sound directory followed by /misc/santahoho. The sound
                // plays once per run.
                AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/misc/santahoho", game, game.assets.assetManager, Sound.class).play();
                return;
            }
            default:
                return;
        }
    }
}
