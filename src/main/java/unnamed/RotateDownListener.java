package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs as the clock lesson's settings (rotate) button spins shut: the random, info and video
 * buttons fold back under it, turned on their side as create() leaves them.
 */
public final class RotateDownListener implements Runnable {
    public final ClockLessonScreen screen;

    public RotateDownListener(ClockLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        ClockLessonScreen s = this.screen;
        s.randomButton.addAction(fold(s.randomButton));
        s.infoButton.addAction(fold(s.infoButton));
        // Only the video button re-enables the rotate button; all three moves last 0.8 s, so it
        // ends with the others.
        s.videoButton.addAction(Actions.sequence(fold(s.videoButton), Actions.run(new Runnable() {
            @Override
            public final void run() {
                RotateDownListener.this.screen.rotateButton.setDisabled(false);
            }
        })));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action fold(Actor button) {
        Interpolation easing = Interpolation.pow2Out;
        // Right edges line up with the rotate button's; for example, x 700 and width 80 with a
        // button width of 60 give 720.
        float x = this.screen.rotateButton.getX() + this.screen.rotateButton.getWidth() - button.getWidth();
        // y is kept, so only x and rotation animate.
        return Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.moveTo(x, button.getY(), 0.8F, easing));
    }
}
