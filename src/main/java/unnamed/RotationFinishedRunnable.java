package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the rotate button's spin: unfolds the name and speed buttons to its left and frees it. */
public final class RotationFinishedRunnable implements Runnable {
    public final XylophoneScreen screen;

    public RotationFinishedRunnable(XylophoneScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        final XylophoneScreen s = screen;
        Interpolation easing = Interpolation.swingOut;
        // The name button lands one width plus 10 left of the rotate button, and the speed button
        // two widths plus 20. With left 500 and widths of 80 they land at 410 and 320.
        float left = s.rotateButton.getX();
        s.nameButton.addAction(Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing),
                Actions.moveTo(left - s.nameButton.getWidth() - 10.0F, s.nameButton.getY(), 0.8F, easing)));
        // Only this sequence frees the rotate button. Both moves take 0.8 s, so the name button is
        // in place by then too.
        s.speedButton.addAction(Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing),
                Actions.sequence(Actions.moveTo(left - s.speedButton.getWidth() * 2.0F - 20.0F, s.speedButton.getY(), 0.8F, easing),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                s.rotateButton.setDisabled(false);
                            }
                        }))));
    }
}
