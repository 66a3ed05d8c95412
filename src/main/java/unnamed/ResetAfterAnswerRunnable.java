package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

/**
 * Last step of a right answer in the division game: the celebration is hidden, the next question
 * is asked, the board bounces and every balloon goes back below the screen to rise again.
 */
public final class ResetAfterAnswerRunnable implements Runnable {
    public final BalloonMathScreen screen;

    public ResetAfterAnswerRunnable(BalloonMathScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        BalloonMathScreen screen = this.screen;
        Array<TextButton> list = screen.balloonList;
        screen.sunburst.clearActions();
        // Clearing the group also drops its actions and listeners, not only its children.
        screen.answerGroup.clear();
        // Scale 0 hides the celebration pieces without removing them, so the next reward only
        // rescales them.
        screen.frameBackground.setScale(0.0F);
        screen.soundToggle.setScale(0.0F);
        screen.sunburst.setScale(0.0F);
        screen.createQuestion();
        screen.balloonGroup.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.smooth), Actions.delay(0.95f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.smooth)));
        for (int i = 0; i < list.size; i++) {
            TextButton button = list.get(i);
            // Each balloon starts wholly below the screen plus a random 10 to 200 gap; for
            // example, height 80 and 50 give y -130.
            button.setY((-button.getHeight()) - ((float) MainScreen.fontFactory.randomBetween(10, 200)));
        }
    }
}
