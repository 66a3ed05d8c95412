package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A drawing-board screen that LevelAction case 7 resets (board and HUD cleared, controls and
 * hints back on). No file of the first commit holds it and nothing creates it: only the members
 * that case names.
 */
public class BoardScreen {
    public final Group board = new Group();
    public final Group hud = new Group();
    public boolean controlsEnabled;
    public boolean hintsVisible;

    /** Clears what was drawn on the board. */
    public final void resetBoard() {
        board.clearChildren();
    }

    /** Stops the HUD's animations and shows it at rest. */
    public final void resetHud() {
        // Actions are cleared first, so a running scale or fade cannot undo the reset on the next
        // frame.
        hud.clearActions();
        hud.setScale(1.0F);
        // Alpha 1 undoes a fade, and the colour's RGB is left as it was.
        hud.getColor().a = 1.0F;
    }

    public final void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    public final void setHintsVisible(boolean visible) {
        hintsVisible = visible;
    }
}
