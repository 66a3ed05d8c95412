package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Hint steps of the numbers lesson; kind 5 runs 14 s after the hint badge popped up beside the
 * exit button: it shrinks and slides down behind the button, unless the screen is already gone.
 */
public final class IndexedScreenRunnable implements Runnable {
    public final int kind;
    public final LearnNumbersScreen screen;

    public IndexedScreenRunnable(int kind, LearnNumbersScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        LearnNumbersScreen screen = this.screen;
        // Only kind 5 acts, and never on a disposed screen.
        if (this.kind != 5 || screen.disposed) {
            return;
        }
        // The shrink, bump and drop run one after another: 0.4 + 0.3 + 0.1 + 0.3 + 0.3 = 1.4 s.
        // The net drop is the exit button's height.
        screen.hintBadge.addAction(Actions.sequence(
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn),
                Actions.sequence(
                        Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut),
                        Actions.delay(0.3f),
                        Actions.moveBy(0.0f, -screen.exitButton.getHeight() - 4.0f, 0.3f, Interpolation.swingIn))));
    }
}
