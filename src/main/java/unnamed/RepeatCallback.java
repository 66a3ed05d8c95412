package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs at the end of a screen's opening hint, chosen by kind. Kind 0 (AnatomyGameScreen): the
 * slider button that rose out of the close button goes back behind it (up 4, a short wait, down
 * by the close button's height plus 4, shrinking to 0.7), unless the screen is being left.
 */
public final class RepeatCallback implements Runnable {
    public final int kind;
    public final Object target;

    public RepeatCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind takes this branch, so target must always be an AnatomyGameScreen.
        switch (kind) {
            default:
                AnatomyGameScreen screen = (AnatomyGameScreen) target;
                // Skipped while the screen is being left, so no new motion starts on the outgoing
                // screen.
                if (screen.transitioning) {
                    return;
                }
                Actor slider = screen.sliderButton;
                // The drop covers the 4 it rose first; for example, height 60 gives -64, ending 60
                // below the start.
                float drop = -screen.closeButton.getHeight() - 4.0f;
                slider.addAction(Actions.parallel(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn)),
                        Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f), Actions.moveBy(0.0f, drop, 0.3f, Interpolation.swingIn))));
                return;
        }
    }
}
