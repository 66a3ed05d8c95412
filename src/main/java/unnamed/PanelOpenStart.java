package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the letter panel up under its header, out of view. */
public final class PanelOpenStart implements Runnable {
    public final AlphabetScreen screen;

    public PanelOpenStart(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Set before the slide starts, not when it ends.
        screen.hidePanel = true;
        // Moves up by height minus 20, so a 20-unit strip stays in view: height 300 moves 280.
        screen.sidePanel.addAction(Actions.moveBy(0.0F, screen.sidePanel.getHeight() - 20.0F, 0.8F, Interpolation.pow2In));
    }
}
