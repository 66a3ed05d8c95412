package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Ends ResumeableScreen.animateSoundToggle: the language badge raised over the back button hops up
 * a little and drops back behind it while shrinking away. kind is the step number the screen
 * passes (4).
 */
public final class SoundToggleHideTask implements Runnable {
    public final int kind;
    public final ResumeableScreen screen;

    public SoundToggleHideTask(int kind, ResumeableScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // If the screen is already disposed when this runs, no action is added.
        if (screen.disposed) {
            return;
        }
        // The badge hops 4 units in 0.1 s and pauses 0.3 s. Then, over 0.3 s, it drops by the back
        // button's height while scaling to 0.
        screen.soundToggle.addAction(Actions.sequence(Actions.moveBy(0.0F, 4.0F, 0.1F), Actions.delay(0.3F),
                Actions.parallel(Actions.moveBy(0.0F, -screen.backButton.getHeight(), 0.3F, Interpolation.swingIn), Actions.scaleTo(0.0F, 0.0F, 0.3F))));
    }
}
