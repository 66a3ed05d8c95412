package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Fans the caps, speed and random toggles out to the left of the settings button, one width and 10 units apart. */
public final class SpinOpenTask implements Runnable {
    public final AlphabetGameScreen screen;

    public SpinOpenTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final AlphabetGameScreen s = screen;
        open(s.capToggleButton, 1);
        open(s.speedToggle, 2);
        // Only the random toggle's sequence re-enables the spin button. All three moves last 0.8
        // s.
        s.randomToggleButton.addAction(Actions.sequence(openAction(s.randomToggleButton, 3), Actions.run(new Runnable() {
            @Override
            public final void run() {
                s.spinButton.setDisabled(false);
            }
        })));
    }

    public final void open(Actor toggle, int slot) {
        toggle.addAction(openAction(toggle, slot));
    }

    /**
     * The x passed on is 10 units per slot left of the toggle's own x, for example 470 for slot 3
     * at x 500.
     */
    public final com.badlogic.gdx.scenes.scene2d.Action openAction(Actor toggle, int slot) {
        Interpolation easing = Interpolation.pow2Out;
        // rotateTo 90 is absolute, and the scale returns from the 0.95 that SpinCloseTask leaves
        // to 1.
        return Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
            Actions.moveTo(ActorPositioner.offsetByWidth(toggle, slot, toggle.getX() - 10.0F * slot), toggle.getY(), 0.8F, easing));
    }
}
