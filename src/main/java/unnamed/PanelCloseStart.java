package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the letter panel back down into view, as create() shows it. */
public final class PanelCloseStart implements Runnable {
    public final AlphabetScreen screen;

    public PanelCloseStart(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Undoes PanelOpenStart with the same 20-unit strip: height 300 moves down 280 over 0.8 s.
        screen.sidePanel.addAction(Actions.moveBy(0.0F, -(screen.sidePanel.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out));
    }
}
