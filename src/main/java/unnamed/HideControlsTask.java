package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** After the rotate button spun back: the caps and speed buttons fold onto it, turned and shrunk as create() left them. */
public final class HideControlsTask implements Runnable {
    public final SyllableScreen screen;

    public HideControlsTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final SyllableScreen s = screen;
        Interpolation easing = Interpolation.pow2Out;
        // Each button's right edge lands on the rotate button's. With rotate at x 100, width 80,
        // and a cap button 40 wide, the cap goes to x 140.
        float capX = s.rotateButton.getX() + s.rotateButton.getWidth() - s.capButton.getWidth();
        float speedX = s.rotateButton.getX() + s.rotateButton.getWidth() - s.speedButton.getWidth();
        s.capButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
            Actions.moveTo(capX, s.capButton.getY(), 0.8F, easing)));
        // Only the speed button's sequence re-enables the rotate button. Both folds take 0.8 s, so
        // no new toggle starts until they have ended.
        s.speedButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
            Actions.sequence(Actions.moveTo(speedX, s.speedButton.getY(), 0.8F, easing), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    s.rotateButton.setDisabled(false);
                }
            }))));
    }
}
