package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs as the settings button of the numbers lesson spins shut: the info, speed and order buttons
 * fold back under it, turned on their side and slightly smaller, as create() leaves them.
 */
public final class SettingsCloseTask implements Runnable {
    public final LearnNumbersScreen screen;

    public SettingsCloseTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        LearnNumbersScreen s = this.screen;
        s.infoButton.addAction(fold(s.infoButton));
        s.speedButton.addAction(fold(s.speedButton));
        // Only the order button's sequence frees the settings button. All three folds take 0.8 s,
        // so they end together.
        s.orderButton.addAction(Actions.sequence(fold(s.orderButton), Actions.run(new Runnable() {
            @Override
            public final void run() {
                SettingsCloseTask.this.screen.settingsButton.setDisabled(false);
            }
        })));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action fold(Actor button) {
        Interpolation easing = Interpolation.pow2Out;
        // The right edges line up with the settings button's. A settings button at x 900, 80 wide,
        // and a button 70 wide give x 910.
        float x = this.screen.settingsButton.getX() + this.screen.settingsButton.getWidth() - button.getWidth();
        // The 0.95 scale and -90 rotation match the folded state that create() leaves.
        return Actions.parallel(Actions.rotateTo(-90.0F, 0.8F, easing), Actions.scaleTo(0.95F, 0.95F, 0.8F, easing),
                Actions.moveTo(x, button.getY(), 0.8F, easing));
    }
}
