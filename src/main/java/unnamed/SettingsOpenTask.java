package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs as the settings button of the numbers lesson spins open: the info, speed and order buttons
 * turn upright, grow to full size and fan out to its left (one, two and three button widths);
 * the settings button is usable again once the last one is in place.
 */
public final class SettingsOpenTask implements Runnable {
    public final LearnNumbersScreen screen;

    public SettingsOpenTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        LearnNumbersScreen s = this.screen;
        s.infoButton.addAction(fanOut(s.infoButton, 1));
        s.speedButton.addAction(fanOut(s.speedButton, 2));
        // The settings button is freed when the order button, the farthest one, arrives. All three
        // moves take 0.8 s.
        s.orderButton.addAction(Actions.sequence(fanOut(s.orderButton, 3), Actions.run(new Runnable() {
            @Override
            public final void run() {
                SettingsOpenTask.this.screen.settingsButton.setDisabled(false);
            }
        })));
    }

    public final com.badlogic.gdx.scenes.scene2d.Action fanOut(Actor button, int slot) {
        Interpolation easing = Interpolation.pow2Out;
        // Slot n sits n times (width + 10) left of the settings button. With settings at x 900 and
        // buttons 70 wide, slots 1, 2 and 3 land at 820, 740 and 660.
        float x = this.screen.settingsButton.getX() - (button.getWidth() + 10.0F) * slot;
        return Actions.parallel(Actions.rotateTo(0.0F, 0.8F, easing), Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
                Actions.moveTo(x, button.getY(), 0.8F, easing));
    }
}
