package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** First step of a right answer in the multiplication game: the board squeezes to 95%. */
public final class CorrectStartTask implements Runnable {
    public final GameScreen screen;

    public CorrectStartTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // A 0.4 s squeeze around the group's origin; the origin decides where it shrinks toward.
        this.screen.boardGroup.addAction(Actions.scaleTo(0.95f, 0.95f, 0.4f, Interpolation.smooth));
    }
}
