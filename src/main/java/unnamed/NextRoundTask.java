package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

/**
 * End of a right answer in the multiplication game: hides the reward, asks the next product,
 * pulses the board and sends each balloon below the screen so they rise again.
 */
public final class NextRoundTask implements Runnable {
    public final GameScreen screen;

    public NextRoundTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameScreen screen = this.screen;
        Array<TextButton> balloons = screen.balloons;
        // Cleared before its scale is zeroed, so a running action cannot scale it back up.
        screen.sunbeamBackdrop.clearActions();
        screen.correctGroup.clear();
        // Scale 0 hides these while leaving them on the stage.
        screen.overlayBackground.setScale(0.0f);
        screen.muteButton.setScale(0.0f);
        screen.sunbeamBackdrop.setScale(0.0f);
        screen.nextRound();
        // The board grows 5% after 0.1 s, holds about a second, then settles back.
        screen.boardGroup.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.smooth),
                Actions.delay(0.95f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.smooth)));
        for (int i = 0; i < balloons.size; i++) {
            TextButton balloon = balloons.get(i);
            // Each balloon starts a random 10 to 200 units below the bottom edge, so they rise at
            // different times.
            balloon.setY(-balloon.getHeight() - MainScreen.fontFactory.randomBetween(10, 200));
        }
    }
}
