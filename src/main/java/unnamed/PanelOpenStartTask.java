package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the number panel up under its header, out of view. */
public final class PanelOpenStartTask implements Runnable {
    public final LearnNumbersScreen screen;

    public PanelOpenStartTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Set before the slide starts; PanelCloseEndTask clears it.
        screen.panelOpen = true;
        // Moves up by height minus 20, so a 20-unit strip stays in view: height 300 moves 280.
        screen.panel.addAction(Actions.moveBy(0.0F, screen.panel.getHeight() - 20.0F, 0.8F, Interpolation.pow2In));
    }
}
