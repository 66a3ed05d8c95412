package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** MatchingGameScreen, after the rotate button's spin: the delete and settings buttons fan out to its left. */
public final class ShowSideButtonsRunnable implements Runnable {
    public final MatchingGameScreen screen;

    public ShowSideButtonsRunnable(MatchingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MatchingGameScreen s = screen;
        Interpolation easing = Interpolation.swing;
        // Both targets are measured from the rotate button's x as read now, not from each button's
        // own x.
        float left = s.rotateButton.getX();
        // With rotate at x 500 and 60-wide buttons, delete ends at 430 and settings at 360.
        s.deleteButton.addAction(Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
                Actions.moveTo(left - s.deleteButton.getWidth() - 10.0F, s.deleteButton.getY(), 0.8F, easing)));
        s.settingsButton.addAction(Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
                Actions.sequence(Actions.moveTo(left - s.settingsButton.getWidth() * 2.0F - 20.0F, s.settingsButton.getY(), 0.8F, easing),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The rotate button works again only after the settings button's
                                // move ends. Every move lasts 0.8 s, so delete has arrived too.
                                s.rotateButton.setDisabled(false);
                            }
                        }))));
    }
}
