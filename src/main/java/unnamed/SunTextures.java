package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The sun sheet of GameOneScreen's sky (6 x 5 frames, played by an AnimatedFrameActor). */
public final class SunTextures {
    public final TextureRegion region;

    public SunTextures(MainScreen app) {
        // Looked up in the static atlas; the app argument is not kept.
        this.region = MainScreen.atlas.getRegion("sunSheet");
    }
}
