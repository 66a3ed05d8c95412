package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the flip button's spin: the caps and speed toggles fan out to its left (slots 1 and 2). */
public final class RotateInCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public RotateInCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final SyllableLessonScreen s = screen;
        Interpolation easing = Interpolation.pow2Out;
        // Turned to 90 and brought back to full size from the 0.95 that RotateOutCallback leaves.
        s.capButton.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
            Actions.moveTo(ActorPositioner.offsetByWidth(s.capButton, 1.0F, s.capButton.getX() - 10.0F), s.capButton.getY(), 0.8F, easing)));
        // The subtracted gap is 10 for slot 1 and 20 for slot 2.
        s.speedToggle.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
            Actions.sequence(Actions.moveTo(ActorPositioner.offsetByWidth(s.speedToggle, 2.0F, s.speedToggle.getX() - 20.0F), s.speedToggle.getY(), 0.8F, easing),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        // The flip button returns only once the speed toggle, the later-ending of
                        // the two 0.8 s moves, is placed.
                        s.flipButton.setDisabled(false);
                    }
                }))));
    }
}
