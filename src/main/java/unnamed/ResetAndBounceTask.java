/*
 * Resets a SubtractionGameScreen for a new question. It clears the sunburst's actions and the
 * prompt group, scales the ribbon, mute button and sunburst to zero, and asks the question. It
 * then pulses the game group and drops every balloon below y = 0.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

public final class ResetAndBounceTask implements Runnable {
    public final SubtractionGameScreen target;

    public ResetAndBounceTask(SubtractionGameScreen screen) {
        this.target = screen;
    }

    @Override
    public final void run() {
        SubtractionGameScreen screen = this.target;
        Array<TextButton> list = screen.balloons;
            // Reset occurs
            screen.sunburst.clearActions();
            screen.promptGroup.clear();
            // A scale of 0 hides these actors while leaving them in the scene.
            screen.ribbon.setScale(0.0f);
            screen.muteButton.setScale(0.0f);
            screen.sunburst.setScale(0.0f);
            screen.askQuestion();

        // Pulse: after 0.1s it scales to 1.05 over 0.2s, holds 0.95s, then returns to 1.0 over
        // 0.2s, 1.45s in all.
        screen.gameGroup.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.smooth), Actions.delay(0.95f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.smooth)));

        int i = 0;
        while (i < list.size) {
            TextButton button = list.get(i);
            // Y is minus the button's height minus randomBetween(10, 200), so the top edge sits
            // that offset below zero.
            button.setY((-button.getHeight()) - ((float) MainScreen.fontFactory.randomBetween(10, 200)));
            i++;
        }
    }
}
