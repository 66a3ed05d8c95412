package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The auto-play cursor moves to the tapped row: its syllable tile plays next. */
public final class ButtonFadeRunnable implements Runnable {
    public final SyllableScreen screen;
    public final TextButton tile;

    public ButtonFadeRunnable(SyllableScreen screen, TextButton tile) {
        this.screen = screen;
        this.tile = tile;
    }

    @Override
    public final void run() {
        // The tile's name must be a decimal index, or parseInt throws NumberFormatException.
        int first = Integer.parseInt(tile.getName());
        // For a tile named "4": with 20 buttons attempts becomes 7, otherwise nextTileIndex
        // becomes 6.
        if (screen.buttonCount == 20) {
            screen.attempts = first + 3;
        } else {
            screen.nextTileIndex = first + 2;
        }
    }
}
