package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The auto-play cursor moves to the given tile (tiles are named by their index). */
public final class ShowAnimationCallback implements Runnable {
    public final SyllableLessonScreen screen;
    public final TextButton tile;

    public ShowAnimationCallback(SyllableLessonScreen screen, TextButton tile) {
        this.screen = screen;
        this.tile = tile;
    }

    @Override
    public final void run() {
        // Tile names must be decimal integers. A tile with any other name makes parseInt throw
        // NumberFormatException.
        screen.tileIndex = Integer.parseInt(tile.getName());
    }
}
