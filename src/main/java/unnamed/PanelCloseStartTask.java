package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the number panel back down into view, as create() shows it. */
public final class PanelCloseStartTask implements Runnable {
    public final LearnNumbersScreen screen;

    public PanelCloseStartTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Undoes PanelOpenStartTask with the same 20-unit strip: height 300 moves down 280 over
        // 0.8 s.
        screen.panel.addAction(Actions.moveBy(0.0F, -(screen.panel.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out));
    }
}
