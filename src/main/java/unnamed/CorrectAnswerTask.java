package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** First step of a right answer in the subtraction game: the game group squeezes to 95%. */
public final class CorrectAnswerTask implements Runnable {
    public final SubtractionGameScreen screen;

    public CorrectAnswerTask(SubtractionGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // A 0.4 s squeeze around the group's origin; the origin decides where it shrinks toward.
        this.screen.gameGroup.addAction(Actions.scaleTo(0.95f, 0.95f, 0.4f, Interpolation.smooth));
    }
}
