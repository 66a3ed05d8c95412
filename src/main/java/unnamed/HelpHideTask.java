package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the letter panel back down into view, as create() shows it (StyleRefreshTask ends the flip). */
public final class HelpHideTask implements Runnable {
    public final AlphabetGameScreen screen;

    public HelpHideTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // This is a relative move, the reverse of HelpShowTask's. A panel 200 high drops 180 over
        // 0.8 s.
        screen.scrollTable.addAction(Actions.moveBy(0.0F, -(screen.scrollTable.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out));
    }
}
