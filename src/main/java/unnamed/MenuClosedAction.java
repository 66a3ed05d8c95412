package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Folds the caps, speed and random toggles back onto the menu button (ActionSequenceRunnable opens them). */
public final class MenuClosedAction implements Runnable {
    public final AlphabetScreen screen;

    public MenuClosedAction(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final AlphabetScreen s = screen;
        fold(s.capsToggle);
        fold(s.speedToggle);
        // Only the random toggle re-enables the menu button. All three folds last 0.8 s, so that
        // happens when they have all finished.
        s.randomToggle.addAction(Actions.sequence(foldAction(s.randomToggle), Actions.run(new Runnable() {
            @Override
            public final void run() {
                s.menuButton.setDisabled(false);
            }
        })));
    }

    public final void fold(Actor toggle) {
        toggle.addAction(foldAction(toggle));
    }

    /**
     * Positions are read when the action is built, so the target ignores later moves of the menu
     * button.
     */
    public final com.badlogic.gdx.scenes.scene2d.Action foldAction(Actor toggle) {
        Interpolation easing = Interpolation.pow2Out;
        // Lines the toggle's right edge up with the menu button's right edge; y stays as it is.
        float x = screen.menuButton.getX() + screen.menuButton.getWidth() - toggle.getWidth();
        return Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
            Actions.moveTo(x, toggle.getY(), 0.8F, easing));
    }
}
