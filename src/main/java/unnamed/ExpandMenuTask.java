package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the consonant panel back down into view, as create() shows it. */
public final class ExpandMenuTask implements Runnable {
    public final SyllableScreen screen;

    public ExpandMenuTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Example: a badge 300 high moves down 280; pow2Out slows the slide at its end.
        screen.badge.addAction(Actions.moveBy(0.0F, -(screen.badge.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out));
    }
}
