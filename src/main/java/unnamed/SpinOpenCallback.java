package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the spin that opens the side buttons of the extra-stuff screen: the feedback and case
 * buttons turn upright, grow and rise above the spin button; then the spin button works again.
 */
public final class SpinOpenCallback implements Runnable {
    public final ExtraStuffScreen screen;

    public SpinOpenCallback(ExtraStuffScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final ExtraStuffScreen screen = this.screen;
        float x = screen.spinButton.getX();
        float y = screen.spinButton.getY();
        // rotateBy is relative. A second open with no close between turns the buttons a further 90
        // degrees.
        screen.feedbackButton.addAction(Actions.parallel(
                Actions.rotateBy(90.0F, 0.8F, Interpolation.exp10Out),
                Actions.scaleTo(1.0F, 1.0F, 0.8F, Interpolation.exp10Out),
                Actions.moveTo(x, y + screen.feedbackButton.getHeight() + 10.0F, 0.8F, Interpolation.exp10Out)));
        screen.changeCaseButton.addAction(Actions.parallel(
                Actions.rotateBy(90.0F, 0.8F, Interpolation.exp10Out),
                Actions.scaleTo(1.0F, 1.0F, 0.8F, Interpolation.exp10Out),
                Actions.sequence(Actions.moveTo(x, y + screen.changeCaseButton.getHeight() * 2.0F + 20.0F, 0.8F, Interpolation.exp10Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                screen.spinButton.setDisabled(false);
                            }
                        }))));
    }
}
