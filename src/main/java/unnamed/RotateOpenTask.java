package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the rotate button's opening spin (ResumeableScreen): the autoplay, YouTube and (when on
 * stage) info buttons, stacked under it, slide out to its left in a row and turn upright; then the
 * rotate button takes taps again.
 */
public final class RotateOpenTask implements Runnable {
    public final ResumeableScreen screen;

    public RotateOpenTask(ResumeableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (screen.disposed) {
            return;
        }
        Actor[] buttons = {screen.autoPlayButton, screen.youtubeButton, screen.infoButton2};
        float x = screen.rotateButton.getX();
        for (Actor button : buttons) {
            // Buttons off stage are skipped and take no slot, so the row closes up without them.
            if (button.getStage() == null) {
                continue;
            }
            // Each button sits its own width plus 20 left of the previous one; for example, x 700
            // and widths 60 give 620, then 540.
            x -= button.getWidth() + 20.0F;
            button.clearActions();
            button.addAction(Actions.parallel(Actions.moveTo(x, screen.rotateButton.getY(), 0.4F, Interpolation.swingOut), Actions.rotateTo(0.0F, 0.4F)));
        }
        screen.rotateButton.setDisabled(false);
    }
}
