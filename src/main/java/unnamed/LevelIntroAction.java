package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs 14 s after the division game's tooltip popped up beside the back button: the tooltip
 * shrinks and slides down behind the button, unless the screen is already gone.
 */
public final class LevelIntroAction implements Runnable {
    public final int kind;
    public final BalloonMathScreen screen;

    public LevelIntroAction(int kind, BalloonMathScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        BalloonMathScreen screen = this.screen;
        // The action is scheduled 14 s ahead, and the screen may be gone by then. Adding actions
        // to its tooltip would then be pointless.
        if (screen.disposed) {
            return;
        }
        // The whole sequence runs about 1.4 s. The tooltip rises 4 and then drops the button
        // height plus 4, ending one button height lower than it started.
        screen.tooltip.addAction(Actions.sequence(
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn),
                Actions.sequence(
                        Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut),
                        Actions.delay(0.3f),
                        Actions.moveBy(0.0f, -screen.backButton.getHeight() - 4.0f, 0.3f, Interpolation.swingIn))));
    }
}
