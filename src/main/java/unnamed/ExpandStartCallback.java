package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the word panel up under its header, out of view. */
public final class ExpandStartCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public ExpandStartCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Set before the slide starts, so it holds for the whole 0.8 s.
        screen.hasBonus = true;
        // Moves up by height minus 20, so 20 units stay in view; a table 300 high moves 280.
        screen.scrollTable.addAction(Actions.moveBy(0.0F, screen.scrollTable.getHeight() - 20.0F, 0.8F, Interpolation.pow2In));
    }
}
