package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs as the clock lesson's settings (rotate) button spins open: the random, info and video
 * buttons turn upright and fan out to its left (one, two and three button widths); the rotate
 * button is usable again once the last one is in place.
 */
public final class RotateUpListener implements Runnable {
    public final ClockLessonScreen screen;

    public RotateUpListener(ClockLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        ClockLessonScreen s = this.screen;
        s.randomButton.addAction(fanOut(s.randomButton, 1));
        s.infoButton.addAction(fanOut(s.infoButton, 2));
        // The video button, in slot 3, re-enables the rotate button when its move ends; all three
        // moves last 0.8 s.
        s.videoButton.addAction(Actions.sequence(fanOut(s.videoButton, 3), Actions.run(new Runnable() {
            @Override
            public final void run() {
                RotateUpListener.this.screen.rotateButton.setDisabled(false);
            }
        })));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action fanOut(Actor button, int slot) {
        Interpolation easing = Interpolation.pow2Out;
        // A slot is the button's own width plus 10; for example, x 700 and width 60 give 630, 560
        // and 490 for slots 1 to 3.
        float x = this.screen.rotateButton.getX() - (button.getWidth() + 10.0F) * slot;
        // y is kept, so the buttons fan out along their current row.
        return Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing), Actions.moveTo(x, button.getY(), 0.8F, easing));
    }
}
