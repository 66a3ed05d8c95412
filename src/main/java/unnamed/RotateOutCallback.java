package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the flip button's backward spin: the caps and speed toggles fold back onto it. */
public final class RotateOutCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public RotateOutCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final SyllableLessonScreen s = screen;
        s.capButton.addAction(foldAction(s.capButton));
        // Only the speed toggle's end re-enables the flip button; both moves last 0.8 s.
        s.speedToggle.addAction(Actions.sequence(foldAction(s.speedToggle), Actions.run(new Runnable() {
            @Override
            public final void run() {
                s.flipButton.setDisabled(false);
            }
        })));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action foldAction(Actor toggle) {
        Interpolation easing = Interpolation.pow2Out;
        // Right edges line up with the flip button's; for example, x 500 and width 80 with a
        // toggle width of 60 give 520.
        float x = screen.flipButton.getX() + screen.flipButton.getWidth() - toggle.getWidth();
        // Folded toggles are left at 0.95, and RotateInCallback scales them back to 1.
        return Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
            Actions.moveTo(x, toggle.getY(), 0.8F, easing));
    }
}
