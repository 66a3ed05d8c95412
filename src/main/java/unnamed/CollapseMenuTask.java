package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the consonant panel up under its header, out of view. */
public final class CollapseMenuTask implements Runnable {
    public final SyllableScreen screen;

    public CollapseMenuTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Rises by the height less 20, so a 120-high badge moves up 100 and 20 stay showing.
        screen.badge.addAction(Actions.moveBy(0.0F, screen.badge.getHeight() - 20.0F, 0.8F, Interpolation.pow2In));
    }
}
