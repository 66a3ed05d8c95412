package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the rotate button spun open: the caps (slot 1) and speed (slot 2) buttons fan out to its left. */
public final class ShowControlsTask implements Runnable {
    public final SyllableScreen screen;

    public ShowControlsTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final SyllableScreen s = screen;
        Interpolation easing = Interpolation.pow2Out;
        // Slot n ends n widths plus 10n units left of its start. For example, a 60-wide caps
        // button at x 500 ends at 430.
        s.capButton.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
            Actions.moveTo(SideX.of(s.capButton, 1.0F, s.capButton.getX() - 10.0F), s.capButton.getY(), 0.8F, easing)));
        // Only the speed button's sequence re-enables the rotate button. Both moves last 0.8 s, so
        // the caps button has also landed by then.
        s.speedButton.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
            Actions.sequence(Actions.moveTo(SideX.of(s.speedButton, 2.0F, s.speedButton.getX() - 20.0F), s.speedButton.getY(), 0.8F, easing),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        s.rotateButton.setDisabled(false);
                    }
                }))));
    }
}
