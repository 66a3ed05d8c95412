package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the word panel back down into view, as create() shows it. */
public final class CollapseStartCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public CollapseStartCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Drops by the height less 20, so a 120-high table moves down 100.
        screen.scrollTable.addAction(Actions.moveBy(0.0F, -(screen.scrollTable.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out));
    }
}
