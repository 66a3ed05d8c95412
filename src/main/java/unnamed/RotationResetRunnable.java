package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the rotate button's spin back: folds the name and speed buttons under it and frees it. */
public final class RotationResetRunnable implements Runnable {
    public final XylophoneScreen screen;

    public RotationResetRunnable(XylophoneScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        final XylophoneScreen s = screen;
        Interpolation easing = Interpolation.swingOut;
        // Both buttons end with their right edge on the rotate button's right edge, turned -90
        // degrees so they lie folded under it.
        float right = s.rotateButton.getX() + s.rotateButton.getWidth();
        s.nameButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing),
                Actions.moveTo(right - s.nameButton.getWidth(), s.nameButton.getY(), 0.8F, easing)));
        // The rotate button is freed only after this 0.8 s move, which ends together with the name
        // button's move of the same length.
        s.speedButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing),
                Actions.sequence(Actions.moveTo(right - s.speedButton.getWidth(), s.speedButton.getY(), 0.8F, easing),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                s.rotateButton.setDisabled(false);
                            }
                        }))));
    }
}
