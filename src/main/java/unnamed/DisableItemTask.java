/*
 * Handles one label button of an AnatomyGameScreen, chosen by index. It disables that button,
 * counts it in colorIndex and bounces in the replay button the first time. When every body has
 * been counted, it queues the closing tasks on the blue background. It then plays a blink sound
 * and the label's own sound when they are loaded.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.audio.Sound;

public final class DisableItemTask implements Runnable {
    public final AnatomyGameScreen actor;
    public final int index;

    public DisableItemTask(AnatomyGameScreen screen, int index) {
        this.actor = screen;
        this.index = index;
    }

    @Override
    public final void run() {
        AnatomyGameScreen screen = this.actor;
        MainScreen game = screen.game;
        // finished is set true here and reset to false below only on the call that counts the last
        // body.
        screen.finished = true;
        Array labelButtons = screen.labelButtons;
        int index = this.index;
        ((TextButton) labelButtons.get(index)).setDisabled(true);
        screen.colorIndex++;
        // replayed makes the replay button's bounce-in (0.8s delay, then a 0.4s scale to full
        // size) queue at most once per screen.
        if (!screen.replayed) {
            screen.replayButton.addAction(Actions.sequence(Actions.delay(0.8f), Actions.scaleTo(1, 1, 0.4f, Interpolation.bounceOut)));
            screen.replayed = true;
        }
        // colorIndex counts handled labels. For example, with 5 bodies the fifth call reaches 5
        // and queues TaskRunnable2 after 1s and DispatchTask2 1s after that.
        if (screen.colorIndex >= screen.bodies.size) {
            screen.finished = false;
            screen.blueBackground.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new TaskRunnable2(2, screen)), Actions.delay(1), Actions.run(new DispatchTask2(2, screen))));
        }

        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager, Sound.class)) {
            AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/blink", game, game.assets.assetManager, Sound.class).play();
        }

        // The path is the sound directory + "/anatomy/" + the button name + the audio extension.
        // If that sound isn't loaded, the name is printed instead.
        if (game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/anatomy/" + ((TextButton) labelButtons.get(index)).getName() + game.getAudioExtension(), Sound.class)) {
            game.assets.assetManager.get(game.getSoundDirectory() + "/anatomy/" + ((TextButton) labelButtons.get(index)).getName() + game.getAudioExtension(), Sound.class).play();
        }
        else {
            System.out.println(((TextButton) labelButtons.get(index)).getName() + " not loaded");
        }
    }
}
