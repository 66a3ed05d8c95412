package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Decorations of the colours lesson: the tutorial hand, a sheet of 6 x 5 animation frames. */
public final class DecorationSet {
    public final TextureRegion decorationDrawable;

    public DecorationSet(MainScreen game) {
        // Only the tutorialHand region is taken, from the shared static atlas.
        decorationDrawable = MainScreen.atlas.getRegion("tutorialHand");
    }
}
