package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Opens the side buttons of the colours lesson while the toggle spins: the sound button and the
 * reset button turn back by +90, grow to full size and move out to the left of the toggle, the
 * sound button first; the toggle takes taps again when they arrive. DialogShowAnimation closes them.
 */
public final class ToggleRotationEnd implements Runnable {
    public final LearningColorsScreen screen;

    public ToggleRotationEnd(LearningColorsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final LearningColorsScreen screen = this.screen;
        // With the toggle at x 300 and a 60-wide sound button this gives 230; a 60-wide colour
        // button then lands at 160.
        float soundX = screen.toggleButton.getX() - 10.0F - screen.soundToggleButton.getWidth();
        float colorX = soundX - 10.0F - screen.colorButton.getWidth();
        // rotateBy adds 90 to the current rotation instead of setting it. Both buttons end at the
        // toggle's y.
        screen.soundToggleButton.addAction(Actions.parallel(
                Actions.rotateBy(90, 0.8F, Interpolation.swing),
                Actions.scaleTo(1.0F, 1.0F, 0.8F, Interpolation.smooth),
                Actions.sequence(Actions.moveTo(soundX, screen.toggleButton.getY(), 0.8F, Interpolation.smooth), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Both buttons re-enable the toggle. Both moves last 0.8 s, so the toggle
                        // takes taps again once that time has passed.
                        screen.toggleButton.setDisabled(false);
                    }
                }))));
        screen.colorButton.addAction(Actions.parallel(
                Actions.rotateBy(90, 0.8F, Interpolation.swing),
                Actions.scaleTo(1.0F, 1.0F, 0.8F, Interpolation.smooth),
                Actions.sequence(Actions.moveTo(colorX, screen.toggleButton.getY(), 0.8F, Interpolation.smooth), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        screen.toggleButton.setDisabled(false);
                    }
                }))));
    }
}
