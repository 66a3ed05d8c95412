package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the letter panel up under its header, out of view (StyleApplier ends the flip). */
public final class HelpShowTask implements Runnable {
    public final AlphabetGameScreen screen;

    public HelpShowTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // This is a relative lift of the height less 20. A panel 200 high rises 180, and
        // HelpHideTask reverses it.
        screen.scrollTable.addAction(Actions.moveBy(0.0F, screen.scrollTable.getHeight() - 20.0F, 0.8F, Interpolation.pow2In));
    }
}
