package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** MatchingGameScreen, after the rotate button's spin back: the delete and settings buttons fold under it. */
public final class HideSideButtonsRunnable implements Runnable {
    public final MatchingGameScreen screen;

    public HideSideButtonsRunnable(MatchingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MatchingGameScreen s = screen;
        Interpolation easing = Interpolation.swing;
        // The right edge of both buttons lands here. With right at 180, a button 40 wide goes to x
        // 140.
        float right = s.rotateButton.getX() + s.rotateButton.getWidth();
        s.deleteButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
                Actions.moveTo(right - s.deleteButton.getWidth(), s.deleteButton.getY(), 0.8F, easing)));
        // Only this sequence re-enables the rotate button, after its 0.8 s slide. The delete fold
        // also takes 0.8 s, so both have ended by then.
        s.settingsButton.addAction(Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
                Actions.sequence(Actions.moveTo(right - s.settingsButton.getWidth(), s.settingsButton.getY(), 0.8F, easing),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                s.rotateButton.setDisabled(false);
                            }
                        }))));
    }
}
