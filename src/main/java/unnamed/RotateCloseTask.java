package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the rotate button's closing spin (ResumeableScreen): the buttons RotateOpenTask fanned out
 * slide back under the rotate button, turned on their side; then it takes taps again.
 */
public final class RotateCloseTask implements Runnable {
    public final ResumeableScreen screen;

    public RotateCloseTask(ResumeableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Nothing is animated once the screen has been disposed.
        if (screen.disposed) {
            return;
        }
        Actor[] buttons = {screen.autoPlayButton, screen.youtubeButton, screen.infoButton2};
        for (Actor button : buttons) {
            // Any unfinished fan-out is dropped, so the slide back starts from where the button is
            // now.
            button.clearActions();
            button.addAction(Actions.parallel(Actions.moveTo(screen.rotateButton.getX(), screen.rotateButton.getY(), 0.4F, Interpolation.swingIn), Actions.rotateTo(-90.0F, 0.4F)));
        }
        // Enabled at once, not after the 0.4 s slide, so taps can come mid-animation.
        screen.rotateButton.setDisabled(false);
    }
}
