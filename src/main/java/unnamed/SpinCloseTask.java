package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Folds the caps, speed and random toggles back onto the settings button, turned and shrunk as create() left them. */
public final class SpinCloseTask implements Runnable {
    public final AlphabetGameScreen screen;

    public SpinCloseTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final AlphabetGameScreen s = screen;
        fold(s.capToggleButton);
        fold(s.speedToggle);
        // Only the random toggle's sequence re-enables the spin button. All three folds last 0.8
        // s, so the other two have landed by then.
        s.randomToggleButton.addAction(Actions.sequence(foldAction(s.randomToggleButton), Actions.run(new Runnable() {
            @Override
            public final void run() {
                s.spinButton.setDisabled(false);
            }
        })));
    }

    public final void fold(Actor toggle) {
        toggle.addAction(foldAction(toggle));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action foldAction(Actor toggle) {
        Interpolation easing = Interpolation.pow2Out;
        // Right edges are lined up. A spin button at x 500 and 60 wide, with a 50-wide toggle,
        // gives x 510.
        float x = screen.spinButton.getX() + screen.spinButton.getWidth() - toggle.getWidth();
        // rotateTo is absolute, so each toggle ends at -90 degrees whatever its angle at the
        // start.
        return Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
            Actions.moveTo(x, toggle.getY(), 0.8F, easing));
    }
}
