package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the spin that closes the side buttons of the extra-stuff screen: the reverse of
 * SpinOpenCallback; the spin button works again at the end.
 */
public final class SpinCloseCallback implements Runnable {
    public final ExtraStuffScreen screen;

    public SpinCloseCallback(ExtraStuffScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final ExtraStuffScreen screen = this.screen;
        float x = screen.spinButton.getX();
        float y = screen.spinButton.getY();
        // Both buttons shrink onto the spin button's current position. rotateBy is relative, so
        // opens and closes must alternate or the buttons end up turned.
        screen.feedbackButton.addAction(Actions.parallel(
                Actions.rotateBy(-90.0F, 0.8F, Interpolation.exp10Out),
                Actions.scaleTo(0.95F, 0.95F, 0.8F, Interpolation.exp10Out),
                Actions.moveTo(x, y, 0.8F, Interpolation.exp10Out)));
        // The spin button works again only once the case button's move ends. All moves last 0.8 s,
        // so the feedback button has landed too.
        screen.changeCaseButton.addAction(Actions.parallel(
                Actions.rotateBy(-90.0F, 0.8F, Interpolation.exp10Out),
                Actions.scaleTo(0.95F, 0.95F, 0.8F, Interpolation.exp10Out),
                Actions.sequence(Actions.moveTo(x, y, 0.8F, Interpolation.exp10Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                screen.spinButton.setDisabled(false);
                            }
                        }))));
    }
}
